// Stand-in for Fabric API's BiomeModifications: keeps each feature addition and applies them to a biome.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
	private static final List<Addition> ADDITIONS = new ArrayList<>();

	private record Addition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
	}

	public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
		ADDITIONS.add(new Addition(selector, step, feature));
	}

	/**
	 * Fabric API has no such method and applies additions itself as biomes load; here a caller
	 * asks for one biome's placed features, grouped by step.
	 */
	public static Map<GenerationStep.Decoration, List<PlacedFeature>> featuresOf(BiomeSelectionContext biome) {
		Map<GenerationStep.Decoration, List<PlacedFeature>> features = new EnumMap<>(GenerationStep.Decoration.class);
		for (Addition addition : ADDITIONS) {
			if (addition.selector().test(biome)) {
				features.computeIfAbsent(addition.step(), step -> new ArrayList<>()).add(PlacedFeature.load(addition.feature()));
			}
		}
		return features;
	}
}
