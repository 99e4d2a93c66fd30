// Stand-in for Minecraft's PlacedFeature: a placed feature loaded from data, with its configured feature's type.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.levelgen.feature.Feature;

public record PlacedFeature(ResourceKey<PlacedFeature> key, Feature<?> feature) {
	public static PlacedFeature load(ResourceKey<PlacedFeature> key) {
		JsonObject placed = ResourceManager.read("worldgen/placed_feature", key.identifier());
		JsonObject configured = ResourceManager.read("worldgen/configured_feature",
				Identifier.parse(placed.get("feature").getAsString()));
		Identifier type = Identifier.parse(configured.get("type").getAsString());
		Feature<?> feature = BuiltInRegistries.FEATURE.getValue(type);
		if (feature == null) {
			throw new IllegalStateException("Unknown feature type " + type + " in " + key.identifier());
		}
		// Only the feature type is kept; the placement modifiers and the configured feature's
		// settings are not read.
		return new PlacedFeature(key, feature);
	}
}
