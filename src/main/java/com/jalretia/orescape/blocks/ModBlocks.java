/*
 * Declares the mod's blocks as static fields, which are built in declaration order when the class
 * first loads. Each register call creates a key in the mod namespace, builds the block, and
 * requests its Polymer model at block/<name>. It then registers the block and a block item of the
 * same name. Every block except the two dripstone ones uses a high-pitched amethyst sound.
 * initialize adds all of them to the Ingredients creative tab.
 */
package com.jalretia.orescape.blocks;

import com.jalretia.orescape.Orescape;
import com.jalretia.orescape.items.ModItemIds;
import com.jalretia.orescape.items.ModItems;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class ModBlocks {
	/**
	 * Copies amethyst's volume and sounds but sets the pitch to 2.0. It must stay declared above
	 * the block fields, because static fields initialize in textual order and gemSound reads it
	 * while they are built.
	 */
	private static final SoundType HIGH_AMETHYST_SOUND = new SoundType(
			SoundType.AMETHYST.getVolume(),
			2.0F,
			SoundType.AMETHYST.getBreakSound(),
			SoundType.AMETHYST.getStepSound(),
			SoundType.AMETHYST.getPlaceSound(),
			SoundType.AMETHYST.getHitSound(),
			SoundType.AMETHYST.getFallSound());

	/**
	 * Ores drop 3 to 7 experience (UniformInt bounds are inclusive); the last constructor argument
	 * is the vanilla block clients see when no textured state was obtained.
	 */
	public static final Block DEEPSLATE_TOPAZ_ORE = register(
			"deepslate_topaz_ore",
			properties -> new PolymerOreBlock(UniformInt.of(3, 7), properties, Blocks.DEEPSLATE_GOLD_ORE),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_DIAMOND_ORE)));

	public static final Block TOPAZ_BRICKS = register(
			"topaz_bricks",
			properties -> new PolymerDecorativeBlock(properties, Blocks.GOLD_BLOCK),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)));

	public static final Block TOPAZ_PILLAR = register(
			"topaz_pillar",
			properties -> new PolymerDecorativeBlock(properties, Blocks.QUARTZ_PILLAR),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)));

	public static final Block TOPAZ_TILES = register(
			"topaz_tiles",
			properties -> new PolymerDecorativeBlock(properties, Blocks.MUD_BRICKS),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)));

	public static final Block DEEPSLATE_RUBY_ORE = register(
			"deepslate_ruby_ore",
			properties -> new PolymerOreBlock(UniformInt.of(3, 7), properties, Blocks.DEEPSLATE_REDSTONE_ORE),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_DIAMOND_ORE)));

	/**
	 * Mendlite ore drops 5 to 9 experience and copies end stone properties rather than deepslate
	 * diamond ore.
	 */
	public static final Block END_STONE_MENDLITE_ORE = register(
			"end_stone_mendlite_ore",
			properties -> new PolymerOreBlock(UniformInt.of(5, 9), properties, Blocks.END_STONE),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.END_STONE)));

	public static final Block RUBY_BRICKS = decorative("ruby_bricks");

	public static final Block RUBY_PILLAR = decorative("ruby_pillar");

	public static final Block RUBY_TILES = decorative("ruby_tiles");

	public static final Block MENDLITE_BRICKS = decorative("mendlite_bricks");

	public static final Block MENDLITE_PILLAR = decorative("mendlite_pillar");

	public static final Block MENDLITE_TILES = decorative("mendlite_tiles");

	/**
	 * Takes the same registration path; its per-facing model rotations come from
	 * DripstoneChipperBlock.initializePolymerModel.
	 */
	public static final Block DRIPSTONE_CHIPPER = register(
			"dripstone_chipper",
			DripstoneChipperBlock::new,
			BlockBehaviour.Properties.ofFullCopy(Blocks.DRIPSTONE_BLOCK));

	public static final Block DRIPSTONE_TILES = register(
			"dripstone_tiles",
			properties -> new PolymerDecorativeBlock(properties, Blocks.DRIPSTONE_BLOCK),
			BlockBehaviour.Properties.ofFullCopy(Blocks.DRIPSTONE_BLOCK));

	/**
	 * requiresCorrectToolForDrops is added explicitly on top of the calcite copy, so the ore drops
	 * only when mined with a suitable tool.
	 */
	public static final Block CALCITE_HALLOW_ORE = register(
			"calcite_hallow_ore",
			properties -> new PolymerOreBlock(UniformInt.of(3, 7), properties, Blocks.CALCITE),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.CALCITE).requiresCorrectToolForDrops()));

	public static final Block HALLOW_BRICKS = decorative("hallow_bricks");

	public static final Block HALLOW_PILLAR = decorative("hallow_pillar");

	public static final Block HALLOW_TILES = decorative("hallow_tiles");

	public static final Block DENSILITE_BRICKS = decorative("densilite_bricks");

	public static final Block DENSILITE_PILLAR = decorative("densilite_pillar");

	public static final Block DENSILITE_TILES = decorative("densilite_tiles");

	public static final Block DEEPSLATE_SHARPLITE_ORE = register(
			"deepslate_sharplite_ore",
			properties -> new PolymerOreBlock(UniformInt.of(3, 7), properties, Blocks.DEEPSLATE_IRON_ORE),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_DIAMOND_ORE)));

	public static final Block SHARPLITE_BRICKS = decorative("sharplite_bricks");

	public static final Block SHARPLITE_PILLAR = decorative("sharplite_pillar");

	public static final Block SHARPLITE_TILES = decorative("sharplite_tiles");

	public static final Block DEEPSLATE_MALACHITE_ORE = register(
			"deepslate_malachite_ore",
			properties -> new PolymerOreBlock(UniformInt.of(3, 7), properties, Blocks.DEEPSLATE_EMERALD_ORE),
			gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_DIAMOND_ORE)));

	public static final Block MALACHITE_BRICKS = decorative("malachite_bricks");

	public static final Block MALACHITE_PILLAR = decorative("malachite_pillar");

	public static final Block MALACHITE_TILES = decorative("malachite_tiles");

	/**
	 * Chooses the client fallback from the name suffix: _pillar gives quartz pillar, _tiles gives
	 * deepslate tiles, and anything else gives polished blackstone bricks. Example: ruby_tiles
	 * falls back to deepslate tiles. Every decorative block built here copies diamond block
	 * properties with the gem sound.
	 */
	private static Block decorative(String name) {
		Block fallback = name.endsWith("_pillar")
				? Blocks.QUARTZ_PILLAR
				: name.endsWith("_tiles") ? Blocks.DEEPSLATE_TILES : Blocks.POLISHED_BLACKSTONE_BRICKS;
		return register(
				name,
				properties -> new PolymerDecorativeBlock(properties, fallback),
				gemSound(BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_BLOCK)));
	}

	/**
	 * Applies HIGH_AMETHYST_SOUND to the given properties and returns them.
	 */
	private static BlockBehaviour.Properties gemSound(BlockBehaviour.Properties properties) {
		return properties.sound(HIGH_AMETHYST_SOUND);
	}

	private static Block register(
			String name,
			Function<BlockBehaviour.Properties, Block> factory,
			BlockBehaviour.Properties properties) {
		// Example: name ruby_bricks gives key orescape:ruby_bricks and model
		// orescape:block/ruby_bricks.
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Orescape.id(name));
		// The id is set on the properties before the factory runs, because the block is
		// constructed from those properties.
		Block block = factory.apply(properties.setId(key));
		// The model is requested before the block is registered; a block that does not implement
		// OrescapeTexturedBlock skips this step.
		if (block instanceof OrescapeTexturedBlock texturedBlock) {
			texturedBlock.initializePolymerModel(Orescape.id("block/" + name));
		}
		Registry.register(BuiltInRegistries.BLOCK, key, block);
		// The block item reuses the block's name through ModItemIds.create.
		ModItems.registerBlockItem(ModItemIds.create(name), block);
		return block;
	}

	public static void initialize() {
		// The listener runs whenever the Ingredients tab is built and appends the entries in the
		// order accepted below.
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register(entries -> {
			entries.accept(DEEPSLATE_TOPAZ_ORE);
			entries.accept(TOPAZ_BRICKS);
			entries.accept(TOPAZ_PILLAR);
			entries.accept(TOPAZ_TILES);
			entries.accept(DEEPSLATE_RUBY_ORE);
			entries.accept(END_STONE_MENDLITE_ORE);
			entries.accept(RUBY_BRICKS);
			entries.accept(RUBY_PILLAR);
			entries.accept(RUBY_TILES);
			entries.accept(MENDLITE_BRICKS);
			entries.accept(MENDLITE_PILLAR);
			entries.accept(MENDLITE_TILES);
			entries.accept(DRIPSTONE_CHIPPER);
			entries.accept(DRIPSTONE_TILES);
			entries.accept(CALCITE_HALLOW_ORE);
			entries.accept(HALLOW_BRICKS);
			entries.accept(HALLOW_PILLAR);
			entries.accept(HALLOW_TILES);
			entries.accept(DENSILITE_BRICKS);
			entries.accept(DENSILITE_PILLAR);
			entries.accept(DENSILITE_TILES);
			entries.accept(DEEPSLATE_SHARPLITE_ORE);
			entries.accept(SHARPLITE_BRICKS);
			entries.accept(SHARPLITE_PILLAR);
			entries.accept(SHARPLITE_TILES);
			entries.accept(DEEPSLATE_MALACHITE_ORE);
			entries.accept(MALACHITE_BRICKS);
			entries.accept(MALACHITE_PILLAR);
			entries.accept(MALACHITE_TILES);
		});
	}

	/**
	 * Static holder, never instantiated.
	 */
	private ModBlocks() {
	}
}
