/*
 * Checks how mod blocks and items appear to clients through Polymer. Each mod block gets its own
 * note-block client state with the model at block/<path>, and the chipper gets one rotated state
 * per facing. Mod items show as vanilla items. When no model state is left, blocks fall back to
 * fixed vanilla blocks. The tests also cover sound types and the order of the ingredients creative
 * tab.
 */
package com.jalretia.orescape.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.orescape.Orescape;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.core.api.block.PolymerBlock;
import eu.pb4.polymer.core.api.item.PolymerItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class ModBlocksTest {
	@Test
	void clientsSeeTexturedStatesItemsAndFallbacks() throws Exception {
		Set<BlockState> granted = new HashSet<>();
		for (Identifier id : BuiltInRegistries.BLOCK.keySet()) {
			if (!id.getNamespace().equals(Orescape.MOD_ID)) {
				continue;
			}
			Block block = BuiltInRegistries.BLOCK.getValue(id);
			Identifier model = Orescape.id("block/" + id.getPath());
			// Every block is asked for its NORTH state. Only the chipper reads the facing.
			BlockState shown = clientState(block, Direction.NORTH);
			if (block == ModBlocks.DRIPSTONE_CHIPPER) {
				// The table is indexed by Direction.ordinal(), whose order is DOWN, UP, NORTH,
				// SOUTH, WEST, EAST. DOWN uses x rotation 90, and EAST uses y rotation 90.
				int[][] rotations = {{90, 0}, {270, 0}, {0, 0}, {0, 180}, {0, 270}, {0, 90}};
				for (Direction facing : Direction.values()) {
					BlockState state = clientState(block, facing);
					int[] rotation = rotations[facing.ordinal()];
					assertEquals(PolymerBlockModel.of(model, rotation[0], rotation[1]), PolymerBlockResourceUtils.getModel(state));
					// add returns false on a duplicate, so no two mod states may share a client
					// state.
					assertTrue(granted.add(state));
				}
			} else {
				assertEquals(PolymerBlockModel.of(model), PolymerBlockResourceUtils.getModel(shown));
				assertTrue(granted.add(shown));
			}
			Item blockItem = BuiltInRegistries.ITEM.getValue(id);
			assertSame(shown.getBlock().asItem(), ((PolymerItem) blockItem).getPolymerItem(new ItemStack(blockItem), null));
			// Each granted client state belongs to the note block, which is also the item the
			// block item shows.
			assertSame(Blocks.NOTE_BLOCK.asItem(), shown.getBlock().asItem());
		}
		// 28 single-state blocks plus six chipper facings give 34, which matches the 29 mod blocks
		// counted at start-up.
		assertEquals(34, granted.size());

		List<Item> shownItems = List.of(Items.CLOCK, Items.REDSTONE, Items.ECHO_SHARD, Items.SPYGLASS, Items.AMETHYST_SHARD, Items.DYE.pink(),
				Items.FLINT, Items.EMERALD, Items.MUSIC_DISC_13, Items.MUSIC_DISC_13, Items.MUSIC_DISC_13, Items.MUSIC_DISC_13);
		// The first twelve mod items show these vanilla items, and the four music discs all show
		// as disc 13.
		assertEquals(shownItems, own(BuiltInRegistries.ITEM).subList(0, 12).stream().map(item -> ((PolymerItem) item).getPolymerItem(new ItemStack(item), null)).toList());

		// Requests filler models until requestBlock returns null, so no free full-block state is
		// left for the blocks made below.
		while (PolymerBlockResourceUtils.requestBlock(BlockModelType.FULL_BLOCK, PolymerBlockModel.of(Orescape.id("filler"))) != null) {
		}
		BlockBehaviour.Properties properties = BlockBehaviour.Properties.ofFullCopy(Blocks.STONE);
		// With no state free, the ore shows as its given block, END_STONE.
		assertSame(Blocks.END_STONE.defaultBlockState(), clientState(made(new PolymerOreBlock(UniformInt.of(3, 7), properties, Blocks.END_STONE)), Direction.NORTH));
		assertSame(Blocks.MUD_BRICKS.defaultBlockState(), clientState(made(new PolymerDecorativeBlock(properties, Blocks.MUD_BRICKS)), Direction.NORTH));
		DripstoneChipperBlock chipper = made(new DripstoneChipperBlock(properties));
		for (Direction facing : Direction.values()) {
			// The chipper falls back to an observer that keeps the same facing.
			assertEquals(Blocks.OBSERVER.defaultBlockState().setValue(DripstoneChipperBlock.FACING, facing), clientState(chipper, facing));
		}
		// fallback is a private field, read by reflection. These three built blocks name their
		// vanilla fallback blocks.
		assertSame(Blocks.QUARTZ_PILLAR, fallback(ModBlocks.RUBY_PILLAR));
		assertSame(Blocks.DEEPSLATE_TILES, fallback(ModBlocks.HALLOW_TILES));
		assertSame(Blocks.POLISHED_BLACKSTONE_BRICKS, fallback(ModBlocks.MALACHITE_BRICKS));
	}

	@Test
	void gemBlocksSoundHighAndHallowOreNeedsTheRightTool() {
		SoundType gem = ModBlocks.TOPAZ_BRICKS.defaultBlockState().getSoundType();
		assertEquals(2.0F, gem.getPitch());
		assertEquals(SoundType.AMETHYST.getVolume(), gem.getVolume());
		assertSame(SoundType.AMETHYST.getBreakSound(), gem.getBreakSound());
		// The chipper and dripstone tiles use the dripstone sound type itself. The gem bricks
		// above only copy amethyst's volume and break sound, at pitch 2.0.
		assertSame(SoundType.DRIPSTONE_BLOCK, ModBlocks.DRIPSTONE_CHIPPER.defaultBlockState().getSoundType());
		assertSame(SoundType.DRIPSTONE_BLOCK, ModBlocks.DRIPSTONE_TILES.defaultBlockState().getSoundType());
		assertTrue(ModBlocks.CALCITE_HALLOW_ORE.defaultBlockState().requiresCorrectToolForDrops());
	}

	@Test
	void ingredientsTabListsTheBlocksThenTheItems() {
		List<Item> expected = new ArrayList<>();
		own(BuiltInRegistries.BLOCK).forEach(block -> expected.add(block.asItem()));
		expected.addAll(own(BuiltInRegistries.ITEM).subList(0, 12));
		// Block items come first in registry key order, then the first twelve mod items.
		assertEquals(expected, CreativeModeTabEvents.buildContents(CreativeModeTabs.INGREDIENTS));
	}

	private static BlockState clientState(Block block, Direction facing) {
		BlockState state = block.defaultBlockState();
		if (block instanceof DripstoneChipperBlock) {
			state = state.setValue(DripstoneChipperBlock.FACING, facing);
		}
		// Passes a null context, so the result depends on the state alone.
		return ((PolymerBlock) block).getPolymerBlockState(state, null);
	}

	/**
	 * Initialising the model after the states are used up leaves each block on its fallback.
	 */
	private static <B extends Block & OrescapeTexturedBlock> B made(B block) {
		block.initializePolymerModel(Orescape.id("block/new"));
		return block;
	}

	private static Block fallback(Block block) throws Exception {
		Field fallback = PolymerDecorativeBlock.class.getDeclaredField("fallback");
		fallback.setAccessible(true);
		return (Block) fallback.get(block);
	}

	private static <T> List<T> own(Registry<T> registry) {
		// Keeps only mod-namespace keys and maps them to values in key-set order.
		return registry.keySet().stream().filter(id -> id.getNamespace().equals(Orescape.MOD_ID)).map(registry::getValue).toList();
	}
}
