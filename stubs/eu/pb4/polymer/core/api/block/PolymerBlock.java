// Stand-in for Polymer's PolymerBlock: a server block shown to clients as a vanilla state.
package eu.pb4.polymer.core.api.block;

import net.fabricmc.fabric.api.networking.v1.context.PacketContext;
import net.minecraft.world.level.block.state.BlockState;

public interface PolymerBlock {
	BlockState getPolymerBlockState(BlockState state, PacketContext context);
}
