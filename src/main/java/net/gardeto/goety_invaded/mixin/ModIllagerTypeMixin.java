/*
 * Extends Goety's illager training so this mod's servant types can be produced and restricted.
 * getIllager reads the blocks around a position and tries nine recipes in a fixed order. It
 * returns the first mod servant type whose blocks, and any biome or time condition, are met, or
 * else the original result. mobCanTrainTo asks getIllager for the target type and, for three of
 * the mod's types, allows only one particular base servant to train; other targets keep the
 * original answer.
 */
package net.gardeto.goety_invaded.mixin;

import com.Polarice3.Goety.api.entities.ally.illager.ITrainIllager;
import com.Polarice3.Goety.common.blocks.ModBlocks;
import com.Polarice3.Goety.common.blocks.StashUrnBlock;
import com.Polarice3.Goety.common.entities.ModEntityType;
import com.Polarice3.Goety.common.entities.ally.illager.train.ModIllagerType;
import com.Polarice3.Goety.common.ritual.RitualChecker;
import com.Polarice3.Goety.init.ModTags;
import com.Polarice3.Goety.utils.BlockFinder;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.gardeto.goety_invaded.init.GoetyInvadedModBlocks;
import net.gardeto.goety_invaded.init.GoetyInvadedModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.FletchingTableBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.MagmaBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.SoulFireBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.common.Tags;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ModIllagerType.class)
public abstract class ModIllagerTypeMixin implements ITrainIllager {

    @ModifyReturnValue(method="mobCanTrainTo", at= {@At("RETURN")})
    public boolean mobCanTrainTo(boolean original, Mob mob, Level level, BlockPos pos, int range) {
        // This call passes through the getIllager handler below, so the type seen here can be one
        // of the mod's servants and not only the base result.
        EntityType<?> entityType = this.getIllager(level, pos, range);
        // Inquisitor and Basher servants can only be trained from Vindicator servants; any other
        // mob gets false even if the original check passed.
        if (entityType == GoetyInvadedModEntities.INQUISITOR_SERVANT.get() ||
                entityType == GoetyInvadedModEntities.BASHER_SERVANT.get()) {
            return mob.getType() == ModEntityType.VINDICATOR_SERVANT.get();
        }
        else if (entityType == GoetyInvadedModEntities.MARAUDER_SERVANT.get()) {
            // Marauder servants come only from Pillager servants, with the same override of the
            // original answer.
            return mob.getType() == ModEntityType.PILLAGER_SERVANT.get();
        }

        // Targets not listed here, including the mod's other servants, keep the base rule's
        // answer.
        return original;
    }

    @ModifyReturnValue(method="getIllager", at= {@At("RETURN")})
    public EntityType<? extends Mob> getIllager(EntityType<? extends Mob> original, Level level, BlockPos pos, int range) {
        // One checker is built per call and shared by all recipes; each hasBlocks call pairs a
        // block predicate with a required count. Recipes are tried top to bottom and the first
        // full match wins, so overlaps resolve by position. For example, a swamp build meeting
        // both the Basher and Alchemist lists returns Basher. Each && chain stops at its first
        // failed check.
        RitualChecker checker = new RitualChecker(level, pos, blockState -> true, range, 0);
        //Inquisitor
        if (checker.hasBlocks(blockState -> blockState.is(Blocks.BLACK_WOOL), 12) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.CHAIN), 8) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.IRON_BLOCK), 2) &&
                checker.hasBlocks(blockState -> blockState.getBlock().getDescriptionId().contains("cobble"), 32) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.BARREL), 2) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.STONECUTTER), 1))
            return GoetyInvadedModEntities.INQUISITOR_SERVANT.get();

//        Basher
        if (checker.hasBlocks(blockState -> blockState.is(BlockTags.PLANKS), 32) &&
                checker.hasBlocks(blockState -> blockState.is(BlockTags.BANNERS), 2) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof TorchBlock || blockState.getBlock() instanceof WallTorchBlock, 4) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.GOLD_BLOCK), 1))
            return GoetyInvadedModEntities.BASHER_SERVANT.get();

//        Alchemist
        if (checker.hasBlocks(blockState -> blockState.getBlock() instanceof AbstractCauldronBlock, 4) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.LILY_PAD), 8) &&
                checker.hasBlocks(blockState -> blockState.is(Tags.Blocks.FENCES_WOODEN), 16) &&
                checker.hasBlocks(blockState -> blockState.is(BlockTags.PLANKS), 24) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof MushroomBlock, 4) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.BREWING_STAND), 2) &&
                level.getBiome(pos).is(Tags.Biomes.IS_SWAMP)) {
            // Reached only when the swamp biome tag also holds at pos, so the same build elsewhere
            // falls through to the later recipes.
            return GoetyInvadedModEntities.ALCHEMIST_SERVANT.get();
        }

        //        Marauder
        if (checker.hasBlocks(blockState -> blockState.is(BlockTags.WOOL), 16) &&
                checker.hasBlocks(blockState -> blockState.is(BlockTags.LOGS_THAT_BURN), 16) &&
                checker.hasBlocks(blockState -> blockState.is(GoetyInvadedModBlocks.PLATINUM_BLOCK.get()), 1))
            return GoetyInvadedModEntities.MARAUDER_SERVANT.get();

        //        Provoker
        if (checker.hasBlocks(blockState -> blockState.is(Blocks.BROWN_WOOL), 16) &&
                checker.hasBlocks(blockState -> blockState.is(BlockTags.PLANKS), 32) &&
                checker.hasBlocks(blockState -> blockState.is(BlockTags.LOGS_THAT_BURN), 16) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof SmokerBlock, 2) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof FletchingTableBlock, 1) &&
                level.getBiome(pos).is(BiomeTags.IS_TAIGA)) {
            // Brown wool is also in BlockTags.WOOL, so this build already meets Marauder's wool
            // and log counts. It gets here only without a platinum block, and only in a taiga
            // biome.
            return GoetyInvadedModEntities.PROVOKER_SERVANT.get();
        }


        //        Firecaller
        if (checker.hasBlocks(blockState -> blockState.getBlock().getDescriptionId().contains("blackstone"), 32) &&
                checker.hasBlocks(blockState -> blockState.is(BlockTags.LOGS), 4) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof MagmaBlock, 8) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof FireBlock, 8) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.NETHERRACK), 16) &&
                level.getBiome(pos).is(BiomeTags.SNOW_GOLEM_MELTS)) {
            // Blackstone is matched by translation key text, so any block whose key contains it
            // counts toward the 32. The biome must also carry the snow-golem-melts tag.
            return GoetyInvadedModEntities.FIRECALLER_SERVANT.get();
        }

        //        Necromancer
        if (checker.hasBlocks(blockState -> blockState.is(ModTags.Blocks.SHADE_STONE), 32) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.COARSE_DIRT), 16) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof SoulFireBlock, 4) &&
                (checker.hasBlocks(blockState -> blockState.is(Blocks.SOUL_SAND) || blockState.is(Blocks.SOUL_SOIL), 12)) &&
                checker.hasBlocks(blockState -> blockState.is(ModBlocks.GRAVE_SOIL.get()), 8) &&
                level.isNight()) {
            // Soul sand and soul soil count together toward 12. The recipe is only valid while
            // level.isNight() holds, so the same build gives a different result by day.
            return GoetyInvadedModEntities.NECROMANCER_SERVANT.get();
        }

        //        Archivist
        if (checker.hasBlocks(blockState -> blockState.is(BlockTags.BANNERS), 4) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.RED_WOOL), 16) &&
                BlockFinder.getNearbyEnchantPower(level, pos, range, 24) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof LecternBlock && blockState.getValue(BlockStateProperties.HAS_BOOK), 1) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.ENCHANTING_TABLE), 1)) {
                // Enchanting power is checked through BlockFinder and not the checker. The lectern
                // counts only when its HAS_BOOK property is true.
                return GoetyInvadedModEntities.ARCHIVIST_SERVANT.get();
        }

        //        Sorcerer
        if (checker.hasBlocks(blockState -> blockState.getBlock().getDescriptionId().contains("dark_oak"), 48) &&
                checker.hasBlocks(blockState -> blockState.is(BlockTags.WOOL), 32) &&
                BlockFinder.getNearbyLitCandles(level, pos, range, 32) &&
                checker.hasBlocks(blockState -> blockState.is(Blocks.CAULDRON), 1) &&
                checker.hasBlocks(blockState -> blockState.getBlock() instanceof StashUrnBlock, 2) &&
                level.getBiome(pos).is(Biomes.DARK_FOREST)) {
            // Dark oak is matched by translation key text, so dark oak planks, logs, stairs and
            // other such blocks count together toward 48. Lit candles are counted by BlockFinder,
            // and the biome must be the dark forest.
            return GoetyInvadedModEntities.SORCERER_SERVANT.get();
        }

        // No mod recipe matched, so Goety's own result stands. A mod recipe that matches replaces
        // that result even when a base recipe also matched.
        return original;
    }

}
