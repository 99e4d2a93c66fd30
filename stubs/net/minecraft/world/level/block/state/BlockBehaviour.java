// Stand-in for Minecraft's BlockBehaviour: a block's properties and the behaviour that states call.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess tickAccess, BlockPos pos,
			Direction changedDirection, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
		return state;
	}

	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	public static class Properties {
		public ResourceKey<Block> id;
		float hardness;
		SoundType sound = SoundType.STONE;
		boolean requiresCorrectTool;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * Only hardness, sound and the tool requirement are copied; the game copies blast
		 * resistance and the other settings as well.
		 */
		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties copy = new Properties();
			copy.hardness = block.properties.hardness;
			copy.sound = block.properties.sound;
			copy.requiresCorrectTool = block.properties.requiresCorrectTool;
			return copy;
		}

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}

		/**
		 * This sets only hardness; the game's strength also sets blast resistance to the same
		 * value.
		 */
		public Properties strength(float hardness) {
			this.hardness = hardness;
			return this;
		}

		public Properties sound(SoundType sound) {
			this.sound = sound;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			this.requiresCorrectTool = true;
			return this;
		}
	}
}
