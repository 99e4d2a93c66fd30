/*
 * Tests how the Density enchantment on the main-hand item changes player mining and combat. hold
 * puts a fresh stack in the main hand, adding Density only for a level above zero. move sets
 * vertical velocity to STANDING plus its argument and sets the ground flag. Each test then
 * compares destroy speed, attack strength or target health across different motions and levels.
 */
package com.jalretia.orescape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.pb4.polymer.core.api.block.PolymerBlockUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PlayerDensityMixinTest {
	/**
	 * Vertical velocity that move adds its argument to. An argument of 0.0 gives this value
	 * unchanged.
	 */
	private static final double STANDING = -0.0784000015258789D;
	private static final BlockState STONE = Blocks.STONE.defaultBlockState();

	private final ServerLevel level = new ServerLevel();
	private final ServerPlayer player = new ServerPlayer(level);
	private final Mob target = new Mob(level);

	@Test
	void densityMiningToolsMineServerSide() {
		// Only the pickaxe with Density passes the server-side mining check. The pickaxe without
		// it, the sword and the mace with Density all fail.
		hold(Items.DIAMOND_PICKAXE, 1);
		assertTrue(minesServerSide());
		hold(Items.DIAMOND_PICKAXE, 0);
		assertFalse(minesServerSide());
		hold(Items.DIAMOND_SWORD, 1);
		assertFalse(minesServerSide());
		hold(Items.MACE, 1);
		assertFalse(minesServerSide());
	}

	@Test
	void densitySwordsHitThroughInvulnerabilityWhileMovingVertically() {
		hold(Items.DIAMOND_SWORD, 1);
		move(0.5D, true);
		player.attack(target);
		// The second hit within the same tick still lands, which leaves the target at 6.0 health.
		player.attack(target);
		assertEquals(6.0F, target.getHealth());
	}

	@Test
	void densityToolsMineFasterWhileMovingVertically() {
		// A level-0 hold adds no enchantment, so plain and plainInAir are the baseline speeds on
		// the ground and in the air.
		hold(Items.DIAMOND_PICKAXE, 0);
		move(0.5D, true);
		float plain = player.getDestroySpeed(STONE);
		move(0.5D, false);
		float plainInAir = player.getDestroySpeed(STONE);
		hold(Items.DIAMOND_PICKAXE, 2);
		// With Density II, moving vertically in the air gives 45 times the baseline speed.
		assertEquals(45.0F * plainInAir, player.getDestroySpeed(STONE), 1.0E-3F);
		move(0.5D, true);
		// On the ground with the same motion, the factor is 9.
		assertEquals(9.0F * plain, player.getDestroySpeed(STONE), 1.0E-3F);
		move(0.0D, true);
		hold(Items.DIAMOND_AXE, 1);
		assertEquals(Float.MAX_VALUE, player.getDestroySpeed(Blocks.OAK_LEAVES.defaultBlockState()));
	}

	@Test
	void densitySwordsChargeFasterWhileMovingVertically() {
		hold(Items.DIAMOND_SWORD, 1);
		move(0.1D, true);
		player.attack(target);
		// With vertical motion, strength reaches 0.9 after 6.25 ticks and is full by 10. Compare
		// this with 0.5 at rest below.
		assertEquals(0.9F, player.getAttackStrengthScale(6.25F), 1.0E-5F);
		assertEquals(1.0F, player.getAttackStrengthScale(10.0F));
	}

	@Test
	void limitsOfDensity() {
		hold(Items.DIAMOND_SWORD, 1);
		move(0.5D, true);
		// Three hits in one tick leave the same 6.0 health that two hits left, so the third does
		// not land.
		for (int hit = 0; hit < 3; hit++) {
			player.attack(target);
		}
		assertEquals(6.0F, target.getHealth());
		// After the level ticks, the next hit lands and health drops to -1.0.
		level.tick();
		player.attack(target);
		assertEquals(-1.0F, target.getHealth());

		move(0.0D, true);
		player.attack(target);
		assertEquals(-1.0F, target.getHealth());
		// With no vertical motion, the same 6.25 ticks charge only to 0.5.
		assertEquals(0.5F, player.getAttackStrengthScale(6.25F), 1.0E-5F);
		float speed = player.getDestroySpeed(STONE);
		hold(Items.DIAMOND_SWORD, 0);
		// When not moving, a Density sword mines stone at the same speed as a plain sword.
		assertEquals(speed, player.getDestroySpeed(STONE));
		move(0.5D, true);
		player.attack(target);
		assertEquals(-1.0F, target.getHealth());
	}

	private void hold(Item item, int density) {
		ItemStack stack = new ItemStack(item);
		if (density > 0) {
			stack.enchant(player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.DENSITY), density);
		}
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
	}

	private void move(double verticalMotion, boolean onGround) {
		player.setDeltaMovement(new Vec3(0.0D, STANDING + verticalMotion, 0.0D));
		player.setOnGround(onGround);
	}

	private boolean minesServerSide() {
		return PolymerBlockUtils.SERVER_SIDE_MINING_CHECK.invoker().onBlockMine(STONE, new BlockPos(0, 0, 0), player);
	}
}
