// Stand-in for Fabric API's BiomeSelectionContext: a biome's key, tags and dimension.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public record BiomeSelectionContext(ResourceKey<Biome> biomeKey, Set<TagKey<Biome>> tags, String dimension) {
	public ResourceKey<Biome> getBiomeKey() {
		return biomeKey;
	}

	public boolean hasTag(TagKey<Biome> tag) {
		return tags.contains(tag);
	}

	/**
	 * Takes a dimension name as a string here, where Fabric API takes a dimension key.
	 */
	public boolean canGenerateIn(String dimension) {
		return this.dimension.equals(dimension);
	}
}
