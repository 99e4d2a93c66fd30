// Stand-in for Minecraft's Level: its entities and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
	protected final List<Entity> entities = new ArrayList<>();
	protected long gameTime;

	/**
	 * This is always false here, where the game's Level reports the side it runs on.
	 */
	@Override
	public boolean isClientSide() {
		return false;
	}

	public long getGameTime() {
		return gameTime;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.SERVER;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public Entity getEntity(int id) {
		return entities.stream().filter(entity -> entity.getId() == id).findFirst().orElse(null);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
	}
}
