/*
 * Makes the Density enchantment on the main-hand item scale with the player's vertical speed. Each
 * effect measures speed with verticalMotion, the distance of the y velocity from the standing
 * value, and ignores anything up to the dead zone. Density swords skip the target's hit
 * invulnerability at most twice per game tick and regain attack strength faster. Mining tools dig
 * faster in proportion, and Density axes break leaves at once.
 */
package com.jalretia.orescape.mixin;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerDensityMixin {
    @Unique
    private static final double orescape$GROUNDED_Y_VELOCITY = -0.0784000015258789D;

    /**
     * Vertical motion at or below this counts as none for every motion-based effect.
     */
    @Unique
    private static final double orescape$VELOCITY_DEAD_ZONE = 0.005D;

    /**
     * Game tick of the last counted bypass hit; Long.MIN_VALUE makes the first attack start a new
     * count.
     */
    @Unique
    private long orescape$densityAttackTick = Long.MIN_VALUE;

    /**
     * Bypass hits counted in orescape$densityAttackTick, reset to 0 when the tick changes.
     */
    @Unique
    private int orescape$densityAttacksThisTick;

    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void orescape$densitySwordBypassesInvulnerability(Entity target, CallbackInfo ci) {
        Player player = (Player) (Object) this;
        ItemStack weapon = player.getMainHandItem();

        // Attacks that are not with a Density sword, or with too little vertical motion, go
        // through unchanged.
        if (!weapon.is(ItemTags.SWORDS) || orescape$densityLevel(player, weapon) <= 0 || orescape$verticalMotion(player) <= orescape$VELOCITY_DEAD_ZONE) {
            return;
        }

        long gameTime = player.level().getGameTime();
        if (this.orescape$densityAttackTick != gameTime) {
            this.orescape$densityAttackTick = gameTime;
            this.orescape$densityAttacksThisTick = 0;
        }

        // At most two invulnerability-bypassing hits per game tick
        if (this.orescape$densityAttacksThisTick >= 2) {
            // A third or later qualifying attack in the same tick is cancelled entirely, not just
            // left without the bypass.
            ci.cancel();
            return;
        }

        this.orescape$densityAttacksThisTick++;
        // Clearing invulnerableTime lets this hit land even if the target was just damaged.
        target.invulnerableTime = 0;
    }

    @Inject(method = "getDestroySpeed", at = @At("RETURN"), cancellable = true)
    private void orescape$densityMiningSpeed(
        BlockState state,
        CallbackInfoReturnable<Float> cir
    ) {
        Player player = (Player) (Object) this;
        ItemStack tool = player.getMainHandItem();
        int density = orescape$densityLevel(player, tool);

        if (density == 0 || !tool.is(ItemTags.MINING_ENCHANTABLE)) {
            return;
        }

        // Density axes break leaves at maximum speed whatever the player's motion.
        if (tool.is(ItemTags.AXES) && state.is(BlockTags.LEAVES)) {
            cir.setReturnValue(Float.MAX_VALUE);
            return;
        }

        double verticalMotion = orescape$verticalMotion(player);
        if (verticalMotion <= orescape$VELOCITY_DEAD_ZONE) {
            return;
        }

        float speed = cir.getReturnValue();

        // Multiplying by 5 cancels the vanilla division by 5 for a player who is not on the
        // ground.
        if (!player.onGround()) {
            speed *= 5.0F;
        }

        // E.g. density 2 and vertical motion 0.5 give a factor of 1 + 0.5 × 8 × 2 = 9.
        speed *= (float)(1.0D + verticalMotion * 8.0D * density);
        cir.setReturnValue(speed);
    }

    @Inject(method = "getAttackStrengthScale", at = @At("RETURN"), cancellable = true)
    private void orescape$densitySwordCooldown(float partialTick, CallbackInfoReturnable<Float> cir) {
        Player player = (Player) (Object) this;
        ItemStack weapon = player.getMainHandItem();
        int density = orescape$densityLevel(player, weapon);

        if (density == 0 || !weapon.is(ItemTags.SWORDS)) {
            return;
        }

        double verticalMotion = orescape$verticalMotion(player);
        if (verticalMotion > orescape$VELOCITY_DEAD_ZONE) {
            // Uses the same factor as mining, capped at 1.0; e.g. a raw strength of 0.2 times 9
            // gives 1.8, which is clamped to 1.0.
            cir.setReturnValue(Math.min(1.0F, cir.getReturnValue() * (float)(1.0D + verticalMotion * 8.0D * density)));
        }
    }

    // Vertical speed relative to the constant downward velocity a player has while standing
    @Unique
    private static double orescape$verticalMotion(Player player) {
        // The absolute value counts rising and falling alike; at rest the result is 0.
        return Math.abs(player.getDeltaMovement().y - orescape$GROUNDED_Y_VELOCITY);
    }

    /**
     * Looks Density up through the player's registries on every call and returns 0 when the stack
     * lacks it.
     */
    private static int orescape$densityLevel(Player player, ItemStack stack) {
        Holder.Reference<Enchantment> density = player.registryAccess()
            .lookupOrThrow(Registries.ENCHANTMENT)
            .getOrThrow(Enchantments.DENSITY);
        return EnchantmentHelper.getItemEnchantmentLevel(density, stack);
    }
}
