// Stand-in for Minecraft's TeamColor.
package net.minecraft.world.scores;

public enum TeamColor {
	WHITE, AQUA
}
