// Stand-in for Polymer's PolymerBlockResourceUtils: grants note block states, one per request, until none are left.
package eu.pb4.polymer.blocks.api;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class PolymerBlockResourceUtils {
	private static final Property<Integer> NOTE = new Property<>("note", IntStream.range(0, 25).boxed().toList());
	private static final Property<Boolean> POWERED = new Property<>("powered", List.of(false, true));
	private static final Map<BlockModelType, Deque<BlockState>> POOLS = new EnumMap<>(BlockModelType.class);
	private static final Map<BlockState, PolymerBlockModel> MODELS = new HashMap<>();

	public static BlockState requestBlock(BlockModelType type, PolymerBlockModel model) {
		BlockState state = POOLS.computeIfAbsent(type, key -> pool()).poll();
		if (state != null) {
			MODELS.put(state, model);
		}
		return state;
	}

	public static PolymerBlockModel getModel(BlockState state) {
		return MODELS.get(state);
	}

	// Every note block state but the default one, which vanilla clients keep for the note block itself.
	private static Deque<BlockState> pool() {
		Deque<BlockState> pool = new ArrayDeque<>();
		for (boolean powered : POWERED.values()) {
			for (int note : NOTE.values()) {
				pool.add(Blocks.NOTE_BLOCK.defaultBlockState().setValue(NOTE, note).setValue(POWERED, powered));
			}
		}
		pool.poll();
		return pool;
	}
}
