/*
 * Scans the whole vertical column at the origin's x and z and collects each End Stone block that
 * the inherited isAdjacentToAir check reports as touching air. It then replaces one of those
 * blocks, picked at random, with End Stone Mendlite Ore. The origin's own Y plays no part in the
 * scan.
 */
package com.jalretia.orescape.world;

import com.jalretia.orescape.blocks.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Places Mendlite Ore only on End Stone blocks that are already exposed to air.
 */
public final class ExposedMendliteFeature extends Feature<NoneFeatureConfiguration> {
    public ExposedMendliteFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        List<BlockPos> exposedEndStone = new ArrayList<>();

        // Walks every Y from the level's minimum up to, but not including, getMaxY.
        for (int y = level.getMinY(); y < level.getMaxY(); y++) {
            BlockPos candidate = new BlockPos(origin.getX(), y, origin.getZ());
            if (level.getBlockState(candidate).is(Blocks.END_STONE)
                    && isAdjacentToAir(level::getBlockState, candidate)) {
                exposedEndStone.add(candidate);
            }
        }

        // With no exposed End Stone in the column, nothing is written and the feature reports that
        // it did not place.
        if (exposedEndStone.isEmpty()) {
            return false;
        }

        // Picks a block with uniform odds. For example, with 3 candidates nextInt(3) yields 0, 1
        // or 2.
        BlockPos selected = exposedEndStone.get(context.random().nextInt(exposedEndStone.size()));
        this.setBlock(level, selected, ModBlocks.END_STONE_MENDLITE_ORE.defaultBlockState());
        return true;
    }
}
