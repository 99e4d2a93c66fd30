// Stand-in for Minecraft's PlayerTeam: a named team with a colour.
package net.minecraft.world.scores;

import java.util.Optional;

public class PlayerTeam {
	private final String name;
	private Optional<TeamColor> color = Optional.empty();

	public PlayerTeam(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Optional<TeamColor> getColor() {
		return color;
	}

	public void setColor(Optional<TeamColor> color) {
		this.color = color;
	}
}
