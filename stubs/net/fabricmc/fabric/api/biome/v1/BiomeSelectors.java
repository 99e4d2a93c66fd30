// Stand-in for Fabric API's BiomeSelectors: predicates over a biome.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class BiomeSelectors {
	public static Predicate<BiomeSelectionContext> tag(TagKey<Biome> tag) {
		return context -> context.hasTag(tag);
	}

	public static Predicate<BiomeSelectionContext> foundInOverworld() {
		return context -> context.canGenerateIn("overworld");
	}

	public static Predicate<BiomeSelectionContext> foundInTheEnd() {
		return context -> context.canGenerateIn("the_end");
	}

	@SafeVarargs
	public static Predicate<BiomeSelectionContext> includeByKey(ResourceKey<Biome>... keys) {
		// Set.of throws on a repeated key, unlike Fabric API, which copies the keys into a set
		// that drops repeats.
		Set<ResourceKey<Biome>> included = Set.of(keys);
		return context -> included.contains(context.getBiomeKey());
	}
}
