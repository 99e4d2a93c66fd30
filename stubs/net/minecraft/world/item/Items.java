// Stand-in for Minecraft's Items: the vanilla items that the mod and its tests name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

public final class Items {
	public static final Item AIR = Blocks.AIR.asItem();
	public static final Item STONE = Blocks.STONE.asItem();
	public static final Item CLOCK = register("clock", new Item.Properties());
	public static final Item REDSTONE = register("redstone", new Item.Properties());
	public static final Item ECHO_SHARD = register("echo_shard", new Item.Properties());
	public static final Item AMETHYST_SHARD = register("amethyst_shard", new Item.Properties());
	public static final Dyes DYE = new Dyes(register("pink_dye", new Item.Properties()));
	public static final Item FLINT = register("flint", new Item.Properties());
	public static final Item EMERALD = register("emerald", new Item.Properties());
	public static final Item SPYGLASS = register("spyglass", new Item.Properties().stacksTo(1));
	/**
	 * No jukebox song is set here, so JukeboxSong.fromStack finds none for this disc, unlike
	 * Minecraft, where this disc is jukebox-playable.
	 */
	public static final Item MUSIC_DISC_13 = register("music_disc_13", new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	public static final Item DIAMOND_SWORD = register("diamond_sword", new Item.Properties().tool(7.0F, 1.6F, 1.0F));
	public static final Item DIAMOND_AXE = register("diamond_axe", new Item.Properties().tool(9.0F, 1.0F, 8.0F));
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item.Properties().tool(5.0F, 1.2F, 8.0F));
	public static final Item MACE = register("mace", new Item.Properties().tool(6.0F, 0.6F, 1.0F));
	public static final Item DIAMOND_CHESTPLATE = register("diamond_chestplate", new Item.Properties().stacksTo(1));

	public record Dyes(Item pink) {
	}

	private static Item register(String name, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
	}
}
