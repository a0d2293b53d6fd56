// Stand-in for Goety's ColorUtil: a colour split into red, green and blue from 0 to 1.
package com.Polarice3.Goety.utils;

public class ColorUtil {
	public final float red;
	public final float green;
	public final float blue;

	public ColorUtil(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public ColorUtil(int color) {
		this((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F);
	}

	public float red() {
		return this.red;
	}

	public float green() {
		return this.green;
	}

	public float blue() {
		return this.blue;
	}
}
