// Stand-in for Minecraft's ItemTags: the item tags that the mod and the enchantments use, holding the vanilla items here.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Each tag holds only the items listed here, unlike Minecraft, whose tags are filled from data and
 * hold every matching vanilla item.
 */
public final class ItemTags {
	public static final TagKey<Item> SWORDS = tag("swords", Items.DIAMOND_SWORD);
	public static final TagKey<Item> AXES = tag("axes", Items.DIAMOND_AXE);
	public static final TagKey<Item> MINING_ENCHANTABLE = tag("enchantable/mining", Items.DIAMOND_PICKAXE, Items.DIAMOND_AXE);
	public static final TagKey<Item> SHARP_WEAPON_ENCHANTABLE = tag("enchantable/sharp_weapon", Items.DIAMOND_SWORD, Items.DIAMOND_AXE);
	public static final TagKey<Item> FIRE_ASPECT_ENCHANTABLE = tag("enchantable/fire_aspect", Items.DIAMOND_SWORD, Items.MACE);
	public static final TagKey<Item> MACE_ENCHANTABLE = tag("enchantable/mace", Items.MACE);
	public static final TagKey<Item> ARMOR_ENCHANTABLE = tag("enchantable/armor", Items.DIAMOND_CHESTPLATE);
	public static final TagKey<Item> DURABILITY_ENCHANTABLE = tag("enchantable/durability", Items.DIAMOND_SWORD,
			Items.DIAMOND_AXE, Items.DIAMOND_PICKAXE, Items.MACE, Items.DIAMOND_CHESTPLATE);

	private static TagKey<Item> tag(String path, Item... items) {
		return new TagKey<>(Identifier.withDefaultNamespace(path), items);
	}
}
