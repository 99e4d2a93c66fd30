/*
 * Names nine placed features by namespaced id and registers two custom feature types in the
 * built-in feature registry when the class loads. When initialize runs, it attaches each placed
 * feature to a biome selection at the UNDERGROUND_ORES decoration step. Calling initialize also
 * forces the class to load, so both feature types are registered by the time it returns. The
 * placed-feature keys hold only ids, so each id has to match the name under which that placed
 * feature is defined.
 */
package com.jalretia.orescape.world;

import com.jalretia.orescape.Orescape;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBiomeTags;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Adds Orescape's placed features to Minecraft's normal ore-generation step.
 */
public final class ModWorldGeneration {
    /**
     * Each key is just a registry reference built from an Orescape id. Renaming the id changes
     * which placed feature gets attached.
     */
    private static final ResourceKey<PlacedFeature> TOPAZ_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("topaz_ore"));
    private static final ResourceKey<PlacedFeature> RARE_TOPAZ_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("rare_topaz_ore"));
    private static final ResourceKey<PlacedFeature> RUBY_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("ruby_ore"));
    private static final ResourceKey<PlacedFeature> RARE_RUBY_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("rare_ruby_ore"));
    private static final ResourceKey<PlacedFeature> MENDLITE_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("mendlite_ore"));
    private static final ResourceKey<PlacedFeature> HALLOW_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("hallow_ore"));
    private static final ResourceKey<PlacedFeature> DIORITE_HALLOW_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("diorite_hallow_ore"));
    private static final ResourceKey<PlacedFeature> SHARPLITE_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("sharplite_ore"));
    private static final ResourceKey<PlacedFeature> MALACHITE_ORE =
            ResourceKey.create(Registries.PLACED_FEATURE, Orescape.id("malachite_ore"));

    /**
     * Registered when the class loads. Any placed feature that uses this feature type refers to it
     * by the exposed_mendlite id.
     */
    public static final Feature<NoneFeatureConfiguration> EXPOSED_MENDLITE =
            Registry.register(
                    BuiltInRegistries.FEATURE,
                    Orescape.id("exposed_mendlite"),
                    new ExposedMendliteFeature()
            );

    /**
     * Registered the same way under the sharplite_vein id, and backed by SharpliteVeinFeature.
     */
    public static final Feature<NoneFeatureConfiguration> SHARPLITE_VEIN =
            Registry.register(
                    BuiltInRegistries.FEATURE,
                    Orescape.id("sharplite_vein"),
                    new SharpliteVeinFeature()
            );

    public static void initialize() {
        // Both topaz features target the same conventional desert tag, so desert biomes receive
        // the common and the rare placement together.
        BiomeModifications.addFeature(
                BiomeSelectors.tag(ConventionalBiomeTags.IS_DESERT),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                TOPAZ_ORE
        );
        BiomeModifications.addFeature(
                BiomeSelectors.tag(ConventionalBiomeTags.IS_DESERT),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                RARE_TOPAZ_ORE
        );

        // Combines three tag selectors with or, so a biome qualifies if it carries any one of the
        // jungle, swamp or plains tags. The same predicate is reused for both ruby features.
        Predicate<BiomeSelectionContext> rubyBiomes = BiomeSelectors.tag(ConventionalBiomeTags.IS_JUNGLE)
                .or(BiomeSelectors.tag(ConventionalBiomeTags.IS_SWAMP))
                .or(BiomeSelectors.tag(ConventionalBiomeTags.IS_PLAINS));
        BiomeModifications.addFeature(
                rubyBiomes,
                GenerationStep.Decoration.UNDERGROUND_ORES,
                RUBY_ORE
        );
        BiomeModifications.addFeature(
                rubyBiomes,
                GenerationStep.Decoration.UNDERGROUND_ORES,
                RARE_RUBY_ORE
        );
        // Matches only biomes found in the End, where ExposedMendliteFeature looks for End Stone.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInTheEnd(),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                MENDLITE_ORE
        );
        // HALLOW_ORE is limited to mountain-tagged biomes, whereas the diorite variant below goes
        // into every Overworld biome.
        BiomeModifications.addFeature(
                BiomeSelectors.tag(ConventionalBiomeTags.IS_MOUNTAIN),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                HALLOW_ORE
        );
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                DIORITE_HALLOW_ORE
        );
        // Applies to every Overworld biome, and SharpliteVeinFeature itself decides whether the
        // origin block can be replaced.
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                SHARPLITE_ORE
        );
        // Selects by the exact biome key instead of a tag, so only Lush Caves receives malachite.
        BiomeModifications.addFeature(
                BiomeSelectors.includeByKey(Biomes.LUSH_CAVES),
                GenerationStep.Decoration.UNDERGROUND_ORES,
                MALACHITE_ORE
        );
    }

    private ModWorldGeneration() {}
}
