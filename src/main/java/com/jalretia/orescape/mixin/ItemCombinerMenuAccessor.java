/*
 * Exposes the input container, result container and player of ItemCombinerMenu, so the anvil mixin
 * can read both input stacks, place a result and reach registries through the player.
 */
package com.jalretia.orescape.mixin;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ResultContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ItemCombinerMenu.class)
public interface ItemCombinerMenuAccessor {
    @Accessor("inputSlots")
    Container orescape$getInputSlots();

    @Accessor("resultSlots")
    ResultContainer orescape$getResultSlots();

    @Accessor("player")
    Player orescape$getPlayer();
}
