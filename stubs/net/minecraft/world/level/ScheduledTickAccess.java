// Stand-in for Minecraft's ScheduledTickAccess: schedules block ticks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.ticks.LevelTickAccess;

public interface ScheduledTickAccess {
	void scheduleTick(BlockPos pos, Block block, int delay);

	LevelTickAccess<Block> getBlockTicks();
}
