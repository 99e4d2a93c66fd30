// Stand-in for Fabric API's ConventionalBiomeTags: the biome tags that the mod names.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

/**
 * These tags hold no biomes; the game's tags load from data.
 */
public final class ConventionalBiomeTags {
	public static final TagKey<Biome> IS_DESERT = tag("is_desert");
	public static final TagKey<Biome> IS_JUNGLE = tag("is_jungle");
	public static final TagKey<Biome> IS_SWAMP = tag("is_swamp");
	public static final TagKey<Biome> IS_PLAINS = tag("is_plains");
	public static final TagKey<Biome> IS_MOUNTAIN = tag("is_mountain");

	private static TagKey<Biome> tag(String path) {
		return new TagKey<>(Identifier.fromNamespaceAndPath("c", path));
	}
}
