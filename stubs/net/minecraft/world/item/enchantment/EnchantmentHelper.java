// Stand-in for Minecraft's EnchantmentHelper: reads and updates a stack's enchantment levels.
package net.minecraft.world.item.enchantment;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
		return stack.enchantments.getOrDefault(enchantment, 0);
	}

	/**
	 * Returns nothing here; the game's method returns the updated enchantments.
	 */
	public static void updateEnchantments(ItemStack stack, Consumer<ItemEnchantments.Mutable> updater) {
		updater.accept(new ItemEnchantments.Mutable(stack.enchantments));
	}
}
