/*
 * A directional block that watches the neighbour it faces. When that neighbour changes, it
 * schedules a tick two game ticks later, then breaks the neighbour with drops if its hardness lies
 * between 0 and 50 and plays a high-pitched dripstone break sound. Placement points it opposite to
 * the player's look direction. Clients see it through Polymer as a textured full block rotated
 * from one model for each facing, or as an observer with the same facing when no textured state
 * was obtained.
 */
package com.jalretia.orescape.blocks;

import com.mojang.serialization.MapCodec;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;

import java.util.EnumMap;
import java.util.Objects;

import net.fabricmc.fabric.api.networking.v1.context.PacketContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.jspecify.annotations.Nullable;

public final class DripstoneChipperBlock extends DirectionalBlock
		implements PolymerTexturedBlock, OrescapeTexturedBlock {
	public static final MapCodec<DripstoneChipperBlock> CODEC = simpleCodec(DripstoneChipperBlock::new);
	/**
	 * Delay in game ticks between the faced neighbour changing and the chipping attempt.
	 */
	private static final int TICK_DELAY = 2;
	/**
	 * Inclusive upper hardness bound: obsidian itself, at 50, is still broken, while anything
	 * harder is left alone.
	 */
	private static final float OBSIDIAN_HARDNESS = 50.0F;

	/**
	 * Filled by initializePolymerModel; a facing with no entry or a null entry falls back to the
	 * observer in getPolymerBlockState.
	 */
	private final EnumMap<Direction, BlockState> polymerStates = new EnumMap<>(Direction.class);

	public DripstoneChipperBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// Facing defaults to NORTH until getStateForPlacement sets it.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected MapCodec<? extends DirectionalBlock> codec() {
		return CODEC;
	}

	@Override
	public BlockState getPolymerBlockState(BlockState state, @Nullable PacketContext context) {
		// Example: a block facing UP with no textured state for UP is sent as an observer facing
		// UP.
		return Objects.requireNonNullElse(
				this.polymerStates.get(state.getValue(FACING)),
				Blocks.OBSERVER.defaultBlockState().setValue(FACING, state.getValue(FACING)));
	}

	@Override
	public void initializePolymerModel(Identifier model) {
		// Arguments are x then y rotation in degrees: horizontal facings turn about y starting
		// from NORTH, while DOWN and UP tilt the model about x by 90 and 270.
		this.polymerStates.put(Direction.NORTH, request(model, 0, 0));
		this.polymerStates.put(Direction.EAST, request(model, 0, 90));
		this.polymerStates.put(Direction.SOUTH, request(model, 0, 180));
		this.polymerStates.put(Direction.WEST, request(model, 0, 270));
		this.polymerStates.put(Direction.DOWN, request(model, 90, 0));
		this.polymerStates.put(Direction.UP, request(model, 270, 0));
	}

	private static @Nullable BlockState request(Identifier model, int x, int y) {
		// A null result leaves this facing to the observer in getPolymerBlockState.
		return PolymerBlockResourceUtils.requestBlock(
				BlockModelType.FULL_BLOCK,
				PolymerBlockModel.of(model, x, y));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Example: a player looking straight down gets a chipper facing UP.
		return this.defaultBlockState().setValue(FACING, context.getNearestLookingDirection().getOpposite());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}

	@Override
	protected BlockState updateShape(
			BlockState state,
			LevelReader level,
			ScheduledTickAccess tickAccess,
			BlockPos pos,
			Direction changedDirection,
			BlockPos neighborPos,
			BlockState neighborState,
			RandomSource random) {
		// Only a change on the faced side triggers a tick, and client-side reads are skipped; the
		// hasScheduledTick check stops repeated updates from queuing duplicate ticks at the same
		// position.
		if (changedDirection == state.getValue(FACING)
				&& !level.isClientSide()
				&& !tickAccess.getBlockTicks().hasScheduledTick(pos, this)) {
			tickAccess.scheduleTick(pos, this, TICK_DELAY);
		}

		return super.updateShape(state, level, tickAccess, pos, changedDirection, neighborPos, neighborState, random);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		BlockPos targetPos = pos.relative(state.getValue(FACING));
		BlockState target = level.getBlockState(targetPos);
		float hardness = target.getDestroySpeed(level, targetPos);
		// Air is skipped, and so are unbreakable blocks with negative hardness such as bedrock at
		// -1. Example: stone at 1.5 is broken, obsidian at 50 is broken, and a hardness of 50.5 is
		// skipped.
		if (target.isAir() || hardness < 0.0F || hardness > OBSIDIAN_HARDNESS) {
			return;
		}

		// Drops items, has no breaking entity, and uses the usual update limit. The sound plays
		// only when a block was actually broken, at pitch 2.0.
		if (level.destroyBlock(targetPos, true, null, UPDATE_LIMIT)) {
			level.playSound(
					null,
					targetPos,
					SoundType.DRIPSTONE_BLOCK.getBreakSound(),
					SoundSource.BLOCKS,
					1.0F,
					2.0F);
		}
	}
}
