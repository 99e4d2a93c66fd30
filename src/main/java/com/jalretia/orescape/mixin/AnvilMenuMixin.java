/*
 * Changes the anvil menu so that combining costs no experience, the cost comparisons against 40 no
 * longer apply, and a supported gem in the second input adds its enchantment to a copy of the
 * first input. After createResult builds the vanilla result, applyGemEnchantment may replace it
 * and set orescape$customGemResultReady. onTake reads and clears that flag to play a take sound.
 * The result sound plays only when the flag was not already set. Slots and player are reached
 * through ItemCombinerMenuAccessor.
 */
package com.jalretia.orescape.mixin;

import com.jalretia.orescape.items.ModItems;
import com.jalretia.orescape.sounds.ModSounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {
    /**
     * Number of items taken from the second input slot when the result is taken; set to the number
     * of gems consumed.
     */
    @Shadow private int repairItemCountCost;

    @Shadow
    private DataSlot cost;

    /**
     * True while the result slot holds a gem-enchanted item built here; cleared at the start of
     * each createResult and when the result is taken.
     */
    @Unique
    private boolean orescape$customGemResultReady;

    /**
     * Each int constant 40 in createResult becomes Integer.MAX_VALUE, so a comparison of a cost
     * against it can no longer be met.
     */
    @ModifyConstant(method = "createResult", constant = @Constant(intValue = 40))
    private int orescape$removeTooExpensiveLimit(int original) {
        return Integer.MAX_VALUE;
    }

    /**
     * Decides before the vanilla check runs: the result can be taken whenever the result slot is
     * non-empty, whatever the player's levels or the cost.
     */
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void orescape$allowFreePickup(Player player, boolean hasStack, CallbackInfoReturnable<Boolean> cir) {
        ItemCombinerMenuAccessor menu = (ItemCombinerMenuAccessor) this;
        cir.setReturnValue(!menu.orescape$getResultSlots().getItem(0).isEmpty());
    }

    /**
     * Zeroing the cost after every createResult means onTake deducts no levels.
     */
    @Inject(method = "createResult", at = @At("RETURN"))
    private void orescape$removeExperienceCost(CallbackInfo ci) {
        this.cost.set(0);
    }

    /**
     * Runs at HEAD, before the vanilla onTake, and plays the take sound only for a gem result.
     */
    @Inject(method = "onTake", at = @At("HEAD"))
    private void orescape$playGemResultTakenSound(Player player, ItemStack stack, CallbackInfo ci) {
        if (this.orescape$customGemResultReady) {
            orescape$playDirectSound(player, ModSounds.GEM_ANVIL_TAKE);
            this.orescape$customGemResultReady = false;
        }
    }

    @Inject(method = "createResult", at = @At("RETURN"))
    private void orescape$applyGemEnchantment(CallbackInfo ci) {
        // The previous flag value is kept so that the result sound plays only when a gem result
        // appears, not each time an existing one is rebuilt.
        boolean resultWasReady = this.orescape$customGemResultReady;
        this.orescape$customGemResultReady = false;

        ItemCombinerMenuAccessor menu = (ItemCombinerMenuAccessor) this;
        Container inputSlots = menu.orescape$getInputSlots();
        ResultContainer resultSlots = menu.orescape$getResultSlots();
        ItemStack input = inputSlots.getItem(0);
        ItemStack gem = inputSlots.getItem(1);

        // With no input item the vanilla result stays as it is.
        if (input.isEmpty()) {
            return;
        }

        // A missing enchantment key throws rather than returning null.
        Registry<Enchantment> enchantmentRegistry = menu.orescape$getPlayer().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        int required;
        int level;
        Holder.Reference<Enchantment> enchantment;

        // Larger gem stacks grant higher levels; "required" is how many gems are consumed
        if (gem.is(ModItems.TOPAZ_GEM)) {
            // Topaz needs at least 3 gems, and fewer gives level 0, which is rejected below; e.g.
            // 7 gems give required 6 and level 2.
            required = gem.getCount() >= 6 ? 6 : gem.getCount() >= 3 ? 3 : 0;
            level = required == 6 ? 2 : required == 3 ? 1 : 0;
            enchantment = enchantmentRegistry.getOrThrow(Enchantments.FIRE_ASPECT);
        } else if (gem.is(ModItems.RUBY)) {
            // A single ruby already gives level 1; e.g. 5 rubies give required 3 and level 2.
            required = gem.getCount() >= 12 ? 12 : gem.getCount() >= 6 ? 6 : gem.getCount() >= 3 ? 3 : 1;
            level = required == 12 ? 4 : required == 6 ? 3 : required == 3 ? 2 : 1;
            enchantment = enchantmentRegistry.getOrThrow(Enchantments.PROTECTION);
        } else if (gem.is(ModItems.MENDLITE)) {
            required = 1;
            level = 1;
            enchantment = enchantmentRegistry.getOrThrow(Enchantments.MENDING);
        } else if (gem.is(ModItems.HALLOW)) {
            required = 1;
            level = 1;
            enchantment = enchantmentRegistry.getOrThrow(Enchantments.SILK_TOUCH);
        } else if (gem.is(ModItems.DENSILITE)) {
            // Tiers of 1, 3, 6, 12 and 24 gems map to levels 1 to 5; e.g. 20 gems give required 12
            // and level 4, so 12 of the 20 are consumed.
            required = gem.getCount() >= 24 ? 24 : gem.getCount() >= 12 ? 12 : gem.getCount() >= 6 ? 6 : gem.getCount() >= 3 ? 3 : 1;
            level = required == 24 ? 5 : required == 12 ? 4 : required == 6 ? 3 : required == 3 ? 2 : 1;
            enchantment = enchantmentRegistry.getOrThrow(Enchantments.DENSITY);
        } else if (gem.is(ModItems.SHARPLITE)) {
            required = gem.getCount() >= 24 ? 24 : gem.getCount() >= 12 ? 12 : gem.getCount() >= 6 ? 6 : gem.getCount() >= 3 ? 3 : 1;
            level = required == 24 ? 5 : required == 12 ? 4 : required == 6 ? 3 : required == 3 ? 2 : 1;
            enchantment = enchantmentRegistry.getOrThrow(Enchantments.SHARPNESS);
        } else if (gem.is(ModItems.MALACHITE)) {
            required = gem.getCount() >= 24 ? 24 : gem.getCount() >= 12 ? 12 : gem.getCount() >= 6 ? 6 : gem.getCount() >= 3 ? 3 : 1;
            level = required == 24 ? 5 : required == 12 ? 4 : required == 6 ? 3 : required == 3 ? 2 : 1;
            enchantment = enchantmentRegistry.getOrThrow(Enchantments.EFFICIENCY);
        } else {
            return;
        }

        // In either case the vanilla result computed earlier is left in place.
        if (level == 0 || !enchantment.value().canEnchant(input)) {
            return;
        }

        ItemStack output = input.copy();
        int currentLevel = EnchantmentHelper.getItemEnchantmentLevel(enchantment, output);
        // Math.max keeps a higher existing level; e.g. Sharpness 5 plus 3 sharplite stays at 5
        // while 3 gems are still consumed.
        EnchantmentHelper.updateEnchantments(output, enchantments -> enchantments.set(enchantment, Math.max(currentLevel, level)));
        resultSlots.setItem(0, output);
        this.repairItemCountCost = required;
        this.cost.set(0);
        this.orescape$customGemResultReady = true;

        // Plays only on the change from no gem result to a gem result.
        if (!resultWasReady) {
            orescape$playDirectSound(menu.orescape$getPlayer(), ModSounds.GEM_ANVIL_RESULT);
        }
    }

    /**
     * Sends the sound packet to this player's connection alone, placed on the player; for a player
     * that is not a ServerPlayer nothing happens.
     */
    @Unique
    private static void orescape$playDirectSound(Player player, SoundEvent sound) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.connection.send(new ClientboundSoundEntityPacket(
                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound),
                SoundSource.BLOCKS,
                serverPlayer,
                1.0F,
                1.0F,
                serverPlayer.getRandom().nextLong()
            ));
        }
    }
}
