// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores any id with no prior define, unlike Minecraft's, which needs one.
 */
public class SynchedEntityData {
	private final Map<Integer, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		return (T) values.get(accessor.id());
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		values.put(accessor.id(), value);
	}

	public record DataValue<T>(int id, T value) {
		public static <T> DataValue<T> create(EntityDataAccessor<T> accessor, T value) {
			return new DataValue<>(accessor.id(), value);
		}
	}
}
