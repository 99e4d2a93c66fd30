// Stand-in for Polymer's PolymerItem: a server item shown to clients as a vanilla item.
package eu.pb4.polymer.core.api.item;

import net.fabricmc.fabric.api.networking.v1.context.PacketContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface PolymerItem {
	Item getPolymerItem(ItemStack stack, PacketContext context);
}
