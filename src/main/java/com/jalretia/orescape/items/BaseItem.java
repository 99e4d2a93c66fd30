/*
 * Item whose Polymer counterpart is a vanilla item fixed at construction, so clients are sent that
 * item in its place while the server keeps this item's own properties.
 */
package com.jalretia.orescape.items;

import eu.pb4.polymer.core.api.item.PolymerItem;

import net.fabricmc.fabric.api.networking.v1.context.PacketContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BaseItem extends Item implements PolymerItem {
    private final Item polymerItem;

    public BaseItem(Properties properties, Item polymerItem) {
        super(properties);
        this.polymerItem = polymerItem;
    }

    @Override
    public Item getPolymerItem(ItemStack itemStack, PacketContext packetContext) {
        return this.polymerItem;
    }
}
