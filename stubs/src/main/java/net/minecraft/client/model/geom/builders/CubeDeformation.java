// Stand-in for Minecraft's CubeDeformation: how much a cube is grown; never drawn.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
	public static final CubeDeformation NONE = new CubeDeformation(0.0F);

	public CubeDeformation extend(float grow) {
		return new CubeDeformation(this.grow + grow);
	}
}
