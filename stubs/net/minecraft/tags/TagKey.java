// Stand-in for Minecraft's TagKey: a named tag with the values that it holds.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.Identifier;

public final class TagKey<T> {
	private final Identifier location;
	private final Set<T> values;

	@SafeVarargs
	public TagKey(Identifier location, T... values) {
		this.location = location;
		this.values = Set.of(values);
	}

	public boolean contains(T value) {
		return values.contains(value);
	}
}
