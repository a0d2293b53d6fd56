// Stand-in for Illager Invasion's EnchantToolUtil: enchants an ally's unenchanted held weapon.
package fuzs.illagerinvasion.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

public class EnchantToolUtil {
	public static boolean eligibleForEnchant(LivingEntity living) {
		ItemStack stack = living.getMainHandItem();
		return !stack.isEmpty() && !stack.isEnchanted();
	}

	/** Power for bows, Sharpness for anything else. */
	public static void enchantHeldGear(LivingEntity living) {
		ItemStack stack = living.getMainHandItem();
		if (eligibleForEnchant(living)) {
			stack.enchant(living.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
					.getHolderOrThrow(stack.getItem() instanceof BowItem ? Enchantments.POWER : Enchantments.SHARPNESS), 1);
		}
	}
}
