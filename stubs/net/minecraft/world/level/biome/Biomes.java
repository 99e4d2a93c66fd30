// Stand-in for Minecraft's Biomes: the biome keys that the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
	public static final ResourceKey<Biome> LUSH_CAVES = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("lush_caves"));
}
