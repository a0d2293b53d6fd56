// Stand-in for Puzzles Lib's ResourceLocationHelper: only what this mod calls.
package fuzs.puzzleslib.api.core.v1.utility;

import net.minecraft.resources.ResourceLocation;

public class ResourceLocationHelper {
	public static ResourceLocation withDefaultNamespace(String path) {
		return ResourceLocation.withDefaultNamespace(path);
	}
}
