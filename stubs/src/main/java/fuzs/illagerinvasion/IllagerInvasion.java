// Stand-in for Illager Invasion's main class: only what this mod calls.
package fuzs.illagerinvasion;

import net.minecraft.resources.ResourceLocation;

public class IllagerInvasion {
	public static final String MOD_ID = "illagerinvasion";

	public static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
	}
}
