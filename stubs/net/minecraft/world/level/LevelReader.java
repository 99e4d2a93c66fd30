// Stand-in for Minecraft's LevelReader: reads blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelReader {
	boolean isClientSide();

	BlockState getBlockState(BlockPos pos);
}
