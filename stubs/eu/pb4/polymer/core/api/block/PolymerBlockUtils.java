// Stand-in for Polymer's PolymerBlockUtils: the check asked when a player starts mining a block.
package eu.pb4.polymer.core.api.block;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

public final class PolymerBlockUtils {
	public static final Event<MineEventListener> SERVER_SIDE_MINING_CHECK = new Event<>(
			listeners -> (state, pos, player) -> listeners.stream().anyMatch(l -> l.onBlockMine(state, pos, player)));

	public interface MineEventListener {
		boolean onBlockMine(BlockState state, BlockPos pos, ServerPlayer player);
	}
}
