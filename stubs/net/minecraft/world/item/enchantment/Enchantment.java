// Stand-in for Minecraft's Enchantment: the items it goes on, its maximum level and its anvil cost.
package net.minecraft.world.item.enchantment;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Enchantment(TagKey<Item> supportedItems, int maxLevel, int anvilCost) {
	public boolean canEnchant(ItemStack stack) {
		return stack.is(supportedItems);
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public int getAnvilCost() {
		return anvilCost;
	}
}
