// Stand-in for Minecraft's Enchantments: the keys that the mod names, registered with vanilla's facts.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Enchantments {
	private static final Registry<Enchantment> REGISTRY = new Registry<>(Registries.ENCHANTMENT);

	/**
	 * Only supported items, maximum level and anvil cost are kept; the game's enchantments also
	 * carry weights, enchanting costs, exclusive sets and effects.
	 */
	public static final ResourceKey<Enchantment> PROTECTION = register("protection", ItemTags.ARMOR_ENCHANTABLE, 4, 1);
	public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", ItemTags.SHARP_WEAPON_ENCHANTABLE, 5, 1);
	public static final ResourceKey<Enchantment> FIRE_ASPECT = register("fire_aspect", ItemTags.FIRE_ASPECT_ENCHANTABLE, 2, 4);
	public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", ItemTags.MINING_ENCHANTABLE, 5, 1);
	public static final ResourceKey<Enchantment> SILK_TOUCH = register("silk_touch", ItemTags.MINING_ENCHANTABLE, 1, 8);
	public static final ResourceKey<Enchantment> MENDING = register("mending", ItemTags.DURABILITY_ENCHANTABLE, 1, 4);
	public static final ResourceKey<Enchantment> DENSITY = register("density", ItemTags.MACE_ENCHANTABLE, 5, 2);

	private static ResourceKey<Enchantment> register(String name, TagKey<Item> items, int maxLevel, int anvilCost) {
		ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
		Registry.register(REGISTRY, key, new Enchantment(items, maxLevel, anvilCost));
		return key;
	}

	// Loading this class fills the registry.
	public static void bootstrap() {
	}
}
