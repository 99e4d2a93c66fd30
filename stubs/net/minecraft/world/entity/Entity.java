// Stand-in for Minecraft's Entity: id, UUID, position, motion, synced flags and post-hit invulnerability.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
	protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = new EntityDataAccessor<>(0);
	private static int nextId = 1;

	private final int id = nextId++;
	private final UUID uuid = UUID.randomUUID();
	private final Level level;
	private final SynchedEntityData entityData = new SynchedEntityData();
	private final RandomSource random = RandomSource.create();
	public int invulnerableTime;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	private float xRot;
	private float yRot;

	public Entity(Level level) {
		this.level = level;
		entityData.set(DATA_SHARED_FLAGS_ID, (byte) 0);
	}

	public void tick() {
		if (invulnerableTime > 0) {
			invulnerableTime--;
		}
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public String getScoreboardName() {
		return getStringUUID();
	}

	public Level level() {
		return level;
	}

	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public RandomSource getRandom() {
		return random;
	}

	public boolean isAlive() {
		// Alive means the level still maps this id to this entity, unlike Minecraft, which checks
		// removal and, for living ones, health.
		return level.getEntity(id) == this;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public AABB getBoundingBox() {
		// Every entity gets one 0.6 by 1.8 box, unlike Minecraft's per-type size.
		return new AABB(position.x - 0.3D, position.y, position.z - 0.3D, position.x + 0.3D, position.y + 1.8D, position.z + 0.3D);
	}

	public double distanceToSqr(Entity other) {
		double dx = position.x - other.position.x;
		double dy = position.y - other.position.y;
		double dz = position.z - other.position.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot() {
		return yRot;
	}
}
