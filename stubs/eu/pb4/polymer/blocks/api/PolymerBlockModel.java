// Stand-in for Polymer's PolymerBlockModel: a model id with x and y rotations.
package eu.pb4.polymer.blocks.api;

import net.minecraft.resources.Identifier;

public record PolymerBlockModel(Identifier model, int x, int y) {
	public static PolymerBlockModel of(Identifier model) {
		return new PolymerBlockModel(model, 0, 0);
	}

	public static PolymerBlockModel of(Identifier model, int x, int y) {
		return new PolymerBlockModel(model, x, y);
	}
}
