// Stand-in for Minecraft's BlockPlaceContext: the player placing a block.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;

public class BlockPlaceContext {
	private static final Direction[] HORIZONTAL = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
	private final Player player;

	public BlockPlaceContext(Player player) {
		this.player = player;
	}

	public Direction getNearestLookingDirection() {
		if (Math.abs(player.getXRot()) > 45.0F) {
			return player.getXRot() > 0.0F ? Direction.DOWN : Direction.UP;
		}
		return HORIZONTAL[Math.floorMod(Math.round(player.getYRot() / 90.0F), 4)];
	}
}
