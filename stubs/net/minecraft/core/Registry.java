// Stand-in for Minecraft's Registry: values ordered by id, each id taken once.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	static final Map<Identifier, Registry<?>> ROOT = new LinkedHashMap<>();
	private final Identifier id;
	private final Map<Identifier, T> values = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.id = key.identifier();
		ROOT.put(id, this);
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		if (registry.values.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate id " + id + " in " + registry.id);
		}
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}

	/**
	 * A missing id gives null in every registry here, while vanilla's block and item registries
	 * give their default entry, air.
	 */
	public T getValue(Identifier id) {
		return values.get(id);
	}

	public Identifier getKey(T value) {
		return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Set<Identifier> keySet() {
		return values.keySet();
	}

	public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		T value = values.get(key.identifier());
		if (value == null) {
			throw new IllegalStateException("Missing key " + key.identifier() + " in " + id);
		}
		return new Holder.Reference<>(key, value);
	}

	public Holder<T> wrapAsHolder(T value) {
		Identifier key = getKey(value);
		return key == null ? Holder.direct(value) : new Holder.Reference<>(new ResourceKey<>(id, key), value);
	}
}
