// Stand-in for Illager Invasion's TeleportUtil: teleports to a random spot within 8 blocks.
package fuzs.illagerinvasion.util;

import net.minecraft.world.entity.LivingEntity;

public class TeleportUtil {
	public static boolean tryRandomTeleport(LivingEntity entity) {
		for (int i = 0; i < 16; ++i) {
			double x = entity.getX() + (entity.getRandom().nextDouble() - 0.5D) * 16.0D;
			double y = entity.getY() + entity.getRandom().nextInt(16) - 8;
			double z = entity.getZ() + (entity.getRandom().nextDouble() - 0.5D) * 16.0D;
			if (entity.randomTeleport(x, y, z, true)) {
				return true;
			}
		}
		return false;
	}
}
