// Stand-in for Minecraft's LevelTickAccess: tells whether a tick is scheduled.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public interface LevelTickAccess<T> {
	boolean hasScheduledTick(BlockPos pos, T type);
}
