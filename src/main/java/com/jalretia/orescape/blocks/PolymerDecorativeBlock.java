/*
 * A plain full block that Polymer shows to clients as a textured full-block state requested from
 * its model. When no such state was assigned, clients see the fallback block's default state
 * instead.
 */
package com.jalretia.orescape.blocks;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;

import net.fabricmc.fabric.api.networking.v1.context.PacketContext;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public final class PolymerDecorativeBlock extends Block
		implements PolymerTexturedBlock, OrescapeTexturedBlock {
	private final Block fallback;
	/**
	 * Null until initializePolymerModel runs, and still null if the request yields none;
	 * getPolymerBlockState then returns the fallback.
	 */
	private BlockState polymerState;

	public PolymerDecorativeBlock(BlockBehaviour.Properties properties, Block fallback) {
		super(properties);
		this.fallback = fallback;
	}

	@Override
	public BlockState getPolymerBlockState(BlockState state, @Nullable PacketContext context) {
		return this.polymerState != null ? this.polymerState : this.fallback.defaultBlockState();
	}

	@Override
	public void initializePolymerModel(Identifier model) {
		// The request depends only on the model id and ignores block state properties, so every
		// state of this block maps to the one result.
		this.polymerState = PolymerBlockResourceUtils.requestBlock(
				BlockModelType.FULL_BLOCK,
				PolymerBlockModel.of(model));
	}
}
