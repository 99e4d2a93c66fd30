// Stand-in for Minecraft's ClientboundSetPlayerTeamPacket: adds, removes or fills a team on a client.
package net.minecraft.network.protocol.game;

import java.util.List;

import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.TeamColor;

public record ClientboundSetPlayerTeamPacket(String name, int method, TeamColor color, List<String> players) {
	public static final int METHOD_ADD = 0;
	public static final int METHOD_REMOVE = 1;
	public static final int METHOD_JOIN = 3;

	public static ClientboundSetPlayerTeamPacket createAddOrModifyPacket(PlayerTeam team, boolean create) {
		return new ClientboundSetPlayerTeamPacket(team.getName(), create ? METHOD_ADD : 2,
				team.getColor().orElse(null), create ? List.copyOf(team.getPlayers()) : List.of());
	}

	public static ClientboundSetPlayerTeamPacket createPlayerPacket(PlayerTeam team, String player, Action action) {
		return new ClientboundSetPlayerTeamPacket(team.getName(), action == Action.ADD ? METHOD_JOIN : 4,
				null, List.of(player));
	}

	public static ClientboundSetPlayerTeamPacket createRemovePacket(PlayerTeam team) {
		return new ClientboundSetPlayerTeamPacket(team.getName(), METHOD_REMOVE, null, List.of());
	}

	public enum Action {
		ADD, REMOVE
	}
}
