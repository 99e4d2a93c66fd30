/*
 * Grows a random connected cluster of positions outward from the origin, accepting only blocks in
 * the deepslate ore-replaceables tag, until it reaches a random target of three to six. If enough
 * positions were gathered, it sets them all to Deepslate Sharplite Ore. The origin block must
 * itself be replaceable. The search stops after 96 attempts, and the world is changed only once
 * the whole vein has been chosen.
 */
package com.jalretia.orescape.world;

import com.jalretia.orescape.blocks.ModBlocks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Places a small connected vein of Sharplite Ore in deepslate-replaceable blocks.
 */
public final class SharpliteVeinFeature extends Feature<NoneFeatureConfiguration> {
    private static final int MINIMUM_SIZE = 3;
    private static final int MAXIMUM_SIZE = 6;

    public SharpliteVeinFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();

        if (!level.getBlockState(origin).is(BlockTags.DEEPSLATE_ORE_REPLACEABLES)) {
            return false;
        }

        // nextInt(6 - 3 + 1) gives 0 to 3, so targetSize ranges from 3 to 6.
        int targetSize = MINIMUM_SIZE + context.random().nextInt(MAXIMUM_SIZE - MINIMUM_SIZE + 1);
        // The set ignores positions that are reached twice, so its size counts distinct blocks.
        // Its insertion order keeps the random source selection reproducible for a given random
        // sequence.
        Set<BlockPos> vein = new LinkedHashSet<>();
        vein.add(origin);

        // The 96-attempt cap stops the loop when the origin is boxed in. An attempt that lands on
        // an existing vein block or a non-replaceable block still uses up one of the attempts.
        for (int attempt = 0; attempt < 96 && vein.size() < targetSize; attempt++) {
            // Copying to a list allows indexed random choice. Because each new block grows from a
            // current member of the vein, the vein always stays face-connected.
            List<BlockPos> current = new ArrayList<>(vein);
            BlockPos source = current.get(context.random().nextInt(current.size()));
            Direction direction = Direction.values()[context.random().nextInt(Direction.values().length)];
            BlockPos candidate = source.relative(direction);

            if (level.getBlockState(candidate).is(BlockTags.DEEPSLATE_ORE_REPLACEABLES)) {
                vein.add(candidate);
            }
        }

        // Returning here leaves the world untouched, because no block has been set yet.
        if (vein.size() < MINIMUM_SIZE) {
            return false;
        }

        for (BlockPos pos : vein) {
            this.setBlock(level, pos, ModBlocks.DEEPSLATE_SHARPLITE_ORE.defaultBlockState());
        }

        return true;
    }
}
