// Stand-in for Minecraft's Player: experience levels, creative mode, attacks, mining speed and attack charge.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
	public int experienceLevel;
	public boolean creative;
	private int attackStrengthTicker;

	public Player(Level level) {
		super(level);
	}

	@Override
	public void tick() {
		super.tick();
		attackStrengthTicker++;
	}

	public void attack(Entity target) {
		attackStrengthTicker = 0;
		if (target.invulnerableTime > 10) {
			return;
		}
		if (target instanceof LivingEntity living) {
			living.setHealth(living.getHealth() - getMainHandItem().getItem().properties.attackDamage);
		}
		target.invulnerableTime = 20;
	}

	public float getDestroySpeed(BlockState state) {
		// The block state is ignored, so speed comes only from the held item, unlike Minecraft,
		// which checks whether the tool suits the block.
		float speed = getMainHandItem().getItem().properties.miningSpeed;
		return onGround() ? speed : speed / 5.0F;
	}

	public float getAttackStrengthScale(float partialTick) {
		Item weapon = getMainHandItem().getItem();
		return Math.min(1.0F, (attackStrengthTicker + partialTick) * weapon.properties.attackSpeed / 20.0F);
	}
}
