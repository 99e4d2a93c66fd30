/*
 * An ore block that drops experience from the given provider. Clients see it through Polymer as a
 * textured full block built from its model, or as a vanilla block's default state when no textured
 * state was obtained.
 */
package com.jalretia.orescape.blocks;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;

import net.fabricmc.fabric.api.networking.v1.context.PacketContext;
import net.minecraft.resources.Identifier;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public final class PolymerOreBlock extends DropExperienceBlock
		implements PolymerTexturedBlock, OrescapeTexturedBlock {
	private final Block fallback;
	/**
	 * Null until initializePolymerModel runs, and still null if the request yields none;
	 * getPolymerBlockState then sends the fallback block's default state.
	 */
	private BlockState polymerState;

	public PolymerOreBlock(IntProvider experience, BlockBehaviour.Properties properties, Block fallback) {
		super(experience, properties);
		this.fallback = fallback;
	}

	@Override
	public BlockState getPolymerBlockState(BlockState state, @Nullable PacketContext context) {
		return this.polymerState != null ? this.polymerState : this.fallback.defaultBlockState();
	}

	@Override
	public void initializePolymerModel(Identifier model) {
		// Called from ModBlocks.register before the block is registered. The requested state
		// ignores block state properties, so every state of this ore shows the same textured
		// block.
		this.polymerState = PolymerBlockResourceUtils.requestBlock(
				BlockModelType.FULL_BLOCK,
				PolymerBlockModel.of(model));
	}
}
