// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod and its tests name, with their hardness and sound.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	public static final Block AIR = register("air", 0.0F);
	public static final Block STONE = register("stone", 1.5F);
	public static final Block DEEPSLATE = register("deepslate", 3.0F);
	public static final Block TUFF = register("tuff", 1.5F);
	public static final Block CALCITE = register("calcite", 0.75F);
	public static final Block END_STONE = register("end_stone", 3.0F);
	public static final Block OBSIDIAN = register("obsidian", 50.0F);
	public static final Block BEDROCK = register("bedrock", -1.0F);
	public static final Block REINFORCED_DEEPSLATE = register("reinforced_deepslate", 55.0F);
	public static final Block OAK_LEAVES = register("oak_leaves", 0.2F);
	public static final Block NOTE_BLOCK = register("note_block", 0.8F);
	public static final Block OBSERVER = register("observer", 3.0F);
	public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", 4.5F);
	public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", 4.5F);
	public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore", 4.5F);
	public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", 4.5F);
	public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", 4.5F);
	public static final Block GOLD_BLOCK = register("gold_block", 3.0F);
	public static final Block DIAMOND_BLOCK = register("diamond_block", 5.0F);
	public static final Block QUARTZ_PILLAR = register("quartz_pillar", 0.8F);
	public static final Block MUD_BRICKS = register("mud_bricks", 1.5F);
	public static final Block DEEPSLATE_TILES = register("deepslate_tiles", 3.5F);
	public static final Block POLISHED_BLACKSTONE_BRICKS = register("polished_blackstone_bricks", 1.5F);
	public static final Block DRIPSTONE_BLOCK = register("dripstone_block", BlockBehaviour.Properties.of().strength(1.5F).sound(SoundType.DRIPSTONE_BLOCK));

	/**
	 * Every block here but dripstone gets the stone sound and no correct-tool requirement, unlike
	 * the game, where deepslate, tuff, calcite, leaves and others have their own sounds and stone,
	 * ores and obsidian must be mined with the right tool to drop.
	 */
	private static Block register(String name, float hardness) {
		return register(name, BlockBehaviour.Properties.of().strength(hardness));
	}

	private static Block register(String name, BlockBehaviour.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		Block block = Registry.register(BuiltInRegistries.BLOCK, id,
				new Block(properties.setId(ResourceKey.create(Registries.BLOCK, id))));
		Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
		return block;
	}
}
