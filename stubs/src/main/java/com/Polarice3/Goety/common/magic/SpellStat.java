// Stand-in for Goety's SpellStat: the potency, range and radius a spell is cast with.
package com.Polarice3.Goety.common.magic;

public class SpellStat {
	private int potency;
	private int range;
	private double radius;

	public SpellStat(int potency, int range, double radius) {
		this.potency = potency;
		this.range = range;
		this.radius = radius;
	}

	public int getPotency() {
		return this.potency;
	}

	public int getRange() {
		return this.range;
	}

	public double getRadius() {
		return this.radius;
	}

	public SpellStat setRadius(double radius) {
		this.radius = radius;
		return this;
	}
}
