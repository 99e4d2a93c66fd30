// Stand-in for Minecraft's Scoreboard: makes teams.
package net.minecraft.world.scores;

public class Scoreboard {
	public PlayerTeam addPlayerTeam(String name) {
		return new PlayerTeam(name);
	}
}
