/*
 * Tests where the mod's ore features go and how two of them place blocks. features builds a biome
 * selection context and lists the paths of placed features in the UNDERGROUND_ORES step. place
 * runs a feature on a fresh ServerLevel with a seeded random. fill and find work on a box of
 * radius r in x and z and from minY to maxY in y.
 */
package com.jalretia.orescape.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.orescape.blocks.ModBlocks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBiomeTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.junit.jupiter.api.Test;

class ModWorldGenerationTest {
    /**
     * Overworld features shared by the overworld biomes below.
     */
    private static final String OVERWORLD = "diorite_hallow_ore, sharplite_ore";

    @Test
    void placedFeaturesReachTheSelectedBiomes() {
        // A desert gets both topaz features before the shared ones.
        assertEquals("topaz_ore, rare_topaz_ore, " + OVERWORLD, features("desert", "overworld", ConventionalBiomeTags.IS_DESERT));
        // The jungle and plains tags together select ruby.
        assertEquals("ruby_ore, rare_ruby_ore, " + OVERWORLD,
            features("jungle", "overworld", ConventionalBiomeTags.IS_JUNGLE, ConventionalBiomeTags.IS_PLAINS));
        assertEquals("hallow_ore, " + OVERWORLD, features("meadow", "overworld", ConventionalBiomeTags.IS_MOUNTAIN));
        // Lush caves get malachite after the shared overworld features.
        assertEquals(OVERWORLD + ", malachite_ore", features(Biomes.LUSH_CAVES.identifier().getPath(), "overworld"));
        assertEquals("mendlite_ore", features("end_highlands", "the_end"));
        // With nothing in the step, getOrDefault gives an empty list, and the join gives "".
        assertEquals("", features("nether_wastes", "the_nether"));
    }

    @Test
    void mendliteReplacesOneExposedEndStoneOfItsColumn() {
        Set<Integer> picked = new HashSet<>();
        for (long seed = 0; seed < 20; seed++) {
            ServerLevel level = new ServerLevel();
            // Fills a 3 by 3 area of columns from y 10 to 20, 99 end stone blocks in all, around
            // an origin at y 15.
            fill(level, Blocks.END_STONE, 1, 10, 20);
            assertTrue(place(ModWorldGeneration.EXPOSED_MENDLITE, level, seed * 0x9E3779B97F4A7C15L, new BlockPos(0, 15, 0)));
            List<BlockPos> ores = find(level, ModBlocks.END_STONE_MENDLITE_ORE, 1, 10, 20);
            assertEquals(1, ores.size());
            // Exactly one block turns to ore, which leaves 98 of the 99.
            assertEquals(98, find(level, Blocks.END_STONE, 1, 10, 20).size());
            picked.add(ores.get(0).getY());
        }
        // Across the 20 seeds the ore appears only at y 10 or 20, the two ends of the columns, and
        // both ends occur.
        assertEquals(Set.of(10, 20), picked);
    }

    @Test
    void sharpliteGrowsAConnectedVeinInDeepslate() {
        for (long seed = 0; seed < 20; seed++) {
            ServerLevel level = new ServerLevel();
            // A 7 by 7 by 7 deepslate cube, 343 blocks, around the origin.
            fill(level, Blocks.DEEPSLATE, 3, -3, 3);
            assertTrue(place(ModWorldGeneration.SHARPLITE_VEIN, level, seed * 0x9E3779B97F4A7C15L, new BlockPos(0, 0, 0)));
            List<BlockPos> vein = find(level, ModBlocks.DEEPSLATE_SHARPLITE_ORE, 3, -3, 3);
            // The vein holds 3 to 6 ores.
            assertTrue(vein.size() >= 3 && vein.size() <= 6);
            for (BlockPos ore : vein) {
                // Each ore must share a face with another ore of the vein.
                assertTrue(List.of(Direction.values()).stream().anyMatch(side -> vein.contains(ore.relative(side))));
            }
        }
    }

    @Test
    void featuresRefuseWhereTheyCannotPlace() {
        ServerLevel level = new ServerLevel();
        // A 3 by 3 by 3 stone cube with deepslate at its centre.
        fill(level, Blocks.STONE, 1, -1, 1);
        level.setBlock(new BlockPos(0, 0, 0), Blocks.DEEPSLATE.defaultBlockState(), 3);
        // The vein is refused both at the deepslate centre, which is enclosed in stone, and at a
        // stone origin.
        assertFalse(place(ModWorldGeneration.SHARPLITE_VEIN, level, 0, new BlockPos(0, 0, 0)));
        assertFalse(place(ModWorldGeneration.SHARPLITE_VEIN, level, 0, new BlockPos(1, 0, 0)));
        // The origin at (5, 0, 5) lies outside the filled cube, in air.
        assertFalse(place(ModWorldGeneration.EXPOSED_MENDLITE, level, 0, new BlockPos(5, 0, 5)));
        // The refused placements change nothing: 26 stone and the deepslate centre remain.
        assertEquals(26, find(level, Blocks.STONE, 1, -1, 1).size());
        assertEquals(Blocks.DEEPSLATE, level.getBlockState(new BlockPos(0, 0, 0)).getBlock());
    }

    @SafeVarargs
    private static String features(String biome, String dimension, TagKey<Biome>... tags) {
        Map<GenerationStep.Decoration, List<PlacedFeature>> features = BiomeModifications.featuresOf(biome(biome, dimension, tags));
        return String.join(", ", features.getOrDefault(GenerationStep.Decoration.UNDERGROUND_ORES, List.of()).stream()
            .map(feature -> feature.key().identifier().getPath()).toList());
    }

    @SafeVarargs
    private static BiomeSelectionContext biome(String name, String dimension, TagKey<Biome>... tags) {
        // Tags go into Set.of, so passing the same tag twice would throw IllegalArgumentException.
        return new BiomeSelectionContext(ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)), Set.of(tags), dimension);
    }

    private static boolean place(Feature<NoneFeatureConfiguration> feature, ServerLevel level, long seed, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(level, RandomSource.create(seed), origin, NoneFeatureConfiguration.INSTANCE));
    }

    private static void fill(ServerLevel level, Block block, int radius, int minY, int maxY) {
        // Collects the air positions first and then replaces only those, so existing blocks in the
        // box are kept.
        for (BlockPos pos : find(level, Blocks.AIR, radius, minY, maxY)) {
            level.setBlock(pos, block.defaultBlockState(), 3);
        }
    }

    private static List<BlockPos> find(ServerLevel level, Block block, int radius, int minY, int maxY) {
        List<BlockPos> found = new ArrayList<>();
        // Scans x, then y, then z, so results come in that order, and ores.get(0) is the first ore
        // found.
        for (int x = -radius; x <= radius; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (level.getBlockState(new BlockPos(x, y, z)).is(block)) {
                        found.add(new BlockPos(x, y, z));
                    }
                }
            }
        }
        return found;
    }
}
