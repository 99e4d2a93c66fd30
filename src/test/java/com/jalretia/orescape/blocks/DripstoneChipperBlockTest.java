/*
 * Tests the dripstone chipper, which the constructor places at CHIPPER facing north. Two ticks
 * after the block in front changes, the chipper breaks it, drops its item and plays the dripstone
 * break sound at pitch 2.0. Blocks beside and behind it, bedrock, reinforced deepslate and air are
 * left alone.
 */
package com.jalretia.orescape.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

import org.junit.jupiter.api.Test;

class DripstoneChipperBlockTest {
	private static final BlockPos CHIPPER = new BlockPos(0, 64, 0);
	private static final BlockPos FRONT = CHIPPER.relative(Direction.NORTH);

	private final ServerLevel level = new ServerLevel();

	DripstoneChipperBlockTest() {
		// A player with no rotation looks south, so the chipper faces north.
		ServerPlayer player = new ServerPlayer(level);
		// Flag 3 both updates neighbours and sends the change to clients, as in vanilla setBlock.
		level.setBlock(CHIPPER, ModBlocks.DRIPSTONE_CHIPPER.getStateForPlacement(new BlockPlaceContext(player)), 3);
	}

	@Test
	void breaksTheBlockInFrontTwoTicksAfterItChanges() {
		assertEquals(Direction.NORTH, level.getBlockState(CHIPPER).getValue(DripstoneChipperBlock.FACING));
		// The stone to the east and south is a control and must survive the whole test.
		level.setBlock(CHIPPER.relative(Direction.EAST), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(CHIPPER.relative(Direction.SOUTH), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(FRONT, Blocks.STONE.defaultBlockState(), 3);
		level.tick();
		// Setting the same stone again after one tick does not delay the break: the block is gone
		// on the next tick, two ticks after the first placement.
		level.setBlock(FRONT, Blocks.STONE.defaultBlockState(), 3);
		assertSame(Blocks.STONE, level.getBlockState(FRONT).getBlock());
		level.tick();

		assertSame(Blocks.AIR, level.getBlockState(FRONT).getBlock());
		assertEquals(List.of(Items.STONE), level.drops.stream().map(stack -> stack.getItem()).toList());
		// Exactly one sound is played, at the broken position, with volume 1.0 and pitch 2.0.
		assertEquals(List.of(new ServerLevel.PlayedSound(FRONT, SoundType.DRIPSTONE_BLOCK.getBreakSound(), SoundSource.BLOCKS, 1.0F, 2.0F)), level.sounds);
		// Four more ticks break nothing else and add no sound.
		tick(4);
		assertSame(Blocks.STONE, level.getBlockState(CHIPPER.relative(Direction.EAST)).getBlock());
		assertSame(Blocks.STONE, level.getBlockState(CHIPPER.relative(Direction.SOUTH)).getBlock());
		assertEquals(1, level.sounds.size());
	}

	@Test
	void leavesUnbreakableBlocksAndAir() {
		// Obsidian is broken, so only bedrock and reinforced deepslate are treated as unbreakable.
		assertSame(Blocks.AIR, placeInFrontAndWait(Blocks.OBSIDIAN));
		assertSame(Blocks.BEDROCK, placeInFrontAndWait(Blocks.BEDROCK));
		assertSame(Blocks.REINFORCED_DEEPSLATE, placeInFrontAndWait(Blocks.REINFORCED_DEEPSLATE));
		level.setBlock(FRONT, Blocks.STONE.defaultBlockState(), 3);
		assertSame(Blocks.AIR, placeInFrontAndWait(Blocks.AIR));
		// Placing air over stone triggers no break and no sound, so the obsidian break is the only
		// sound.
		assertEquals(1, level.sounds.size());
	}

	private Block placeInFrontAndWait(Block block) {
		level.setBlock(FRONT, block.defaultBlockState(), 3);
		tick(2);
		return level.getBlockState(FRONT).getBlock();
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}
}
