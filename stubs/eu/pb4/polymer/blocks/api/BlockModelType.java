// Stand-in for Polymer's BlockModelType: the shapes that textured states are granted for.
package eu.pb4.polymer.blocks.api;

public enum BlockModelType {
	FULL_BLOCK
}
