// Stand-in for Minecraft's ServerLevel: blocks with shape updates, scheduled block ticks, drops and sounds.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.LevelTickAccess;

public class ServerLevel extends Level implements WorldGenLevel, ScheduledTickAccess {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<ScheduledTick> blockTicks = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	public final List<ItemStack> drops = new ArrayList<>();
	public final List<PlayedSound> sounds = new ArrayList<>();

	public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	private record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
	}

	public void tick() {
		gameTime++;
		List<ScheduledTick> due = blockTicks.stream().filter(tick -> tick.triggerTick() <= gameTime).toList();
		blockTicks.removeAll(due);
		for (ScheduledTick tick : due) {
			BlockState state = getBlockState(tick.pos());
			if (state.is(tick.block())) {
				state.tick(this, tick.pos(), random);
			}
		}
		List.copyOf(entities).forEach(Entity::tick);
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored: each call reshapes all six neighbours and never sends neighbour or
		// client updates, unlike Minecraft, where flags choose these.
		store(pos, state);
		for (Direction direction : Direction.values()) {
			BlockPos neighborPos = pos.relative(direction);
			BlockState neighbor = getBlockState(neighborPos);
			store(neighborPos, neighbor.updateShape(this, this, neighborPos, direction.getOpposite(), pos, state, random));
		}
		return true;
	}

	private void store(BlockPos pos, BlockState state) {
		if (state.isAir()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
	}

	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker, int recursionLeft) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) {
			return false;
		}
		if (dropBlock) {
			// Drops go to the drops list, not spawned as item entities; breaker and recursion
			// limit are ignored.
			drops.add(new ItemStack(state.getBlock()));
		}
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		if (!getBlockTicks().hasScheduledTick(pos, block)) {
			blockTicks.add(new ScheduledTick(pos, block, gameTime + delay));
		}
	}

	@Override
	public LevelTickAccess<Block> getBlockTicks() {
		return (pos, block) -> blockTicks.stream().anyMatch(tick -> tick.pos().equals(pos) && tick.block() == block);
	}

	@Override
	public int getMinY() {
		// Fixed at overworld bounds, unlike Minecraft, which takes them from the dimension type.
		return -64;
	}

	@Override
	public int getMaxY() {
		return 319;
	}
}
