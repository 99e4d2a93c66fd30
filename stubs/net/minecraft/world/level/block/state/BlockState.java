// Stand-in for Minecraft's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Object> values) {
	public Block getBlock() {
		return block;
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) {
		// A property the block lacks gives null here, where the game throws.
		return (T) values.get(property);
	}

	/**
	 * Any property or value is accepted, where the game throws for a property the block's states
	 * lack or a value it does not allow.
	 */
	public <T, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean is(TagKey<Block> tag) {
		return tag.contains(block);
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public float getDestroySpeed(LevelReader level, BlockPos pos) {
		return block.properties.hardness;
	}

	public SoundType getSoundType() {
		return block.properties.sound;
	}

	public boolean requiresCorrectToolForDrops() {
		return block.properties.requiresCorrectTool;
	}

	public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction direction,
			BlockPos neighborPos, BlockState neighborState, RandomSource random) {
		return block.updateShape(this, level, ticks, pos, direction, neighborPos, neighborState, random);
	}

	public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
		block.tick(this, level, pos, random);
	}
}
