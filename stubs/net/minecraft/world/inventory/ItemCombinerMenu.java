// Stand-in for Minecraft's ItemCombinerMenu: two input slots, whose changes recompute the result slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerMenu {
	protected final Player player;
	protected final ResultContainer resultSlots = new ResultContainer();
	protected final Container inputSlots = new Container() {
		private final ItemStack[] items = {ItemStack.EMPTY, ItemStack.EMPTY};

		@Override
		public ItemStack getItem(int slot) {
			return items[slot];
		}

		@Override
		public void setItem(int slot, ItemStack stack) {
			items[slot] = stack;
			createResult();
		}
	};

	protected ItemCombinerMenu(Player player) {
		this.player = player;
	}

	public abstract void createResult();

	public abstract boolean mayPickup(Player player, boolean hasStack);

	public abstract void onTake(Player player, ItemStack stack);
}
