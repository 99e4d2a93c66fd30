// Stand-in for Minecraft's ClientboundSetPlayerTeamPacket: adds, removes or fills a team on a client.
package net.minecraft.network.protocol.game;

import java.util.List;

import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.TeamColor;

// The methods are vanilla's: 0 adds, 1 removes, 2 changes, 3 joins players to and 4 removes players from a team.
public record ClientboundSetPlayerTeamPacket(String name, int method, TeamColor color, List<String> players) {
	public static ClientboundSetPlayerTeamPacket createAddOrModifyPacket(PlayerTeam team, boolean create) {
		return new ClientboundSetPlayerTeamPacket(team.getName(), create ? 0 : 2, team.getColor().orElse(null), List.of());
	}

	public static ClientboundSetPlayerTeamPacket createPlayerPacket(PlayerTeam team, String player, Action action) {
		return new ClientboundSetPlayerTeamPacket(team.getName(), action == Action.ADD ? 3 : 4, null, List.of(player));
	}

	public static ClientboundSetPlayerTeamPacket createRemovePacket(PlayerTeam team) {
		return new ClientboundSetPlayerTeamPacket(team.getName(), 1, null, List.of());
	}

	public enum Action {
		ADD, REMOVE
	}
}
