// Stand-in for Minecraft's AnvilMenu: merges the enchantments of two like items, for levels, up to the too-expensive cap.
package net.minecraft.world.inventory;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class AnvilMenu extends ItemCombinerMenu {
	private int repairItemCountCost;
	private final DataSlot cost = DataSlot.standalone();

	public AnvilMenu(Player player) {
		super(player);
	}

	public int getCost() {
		return cost.get();
	}

	@Override
	public void createResult() {
		ItemStack left = inputSlots.getItem(0);
		ItemStack right = inputSlots.getItem(1);
		ItemStack result = ItemStack.EMPTY;
		int total = 0;
		repairItemCountCost = 0;
		// Only like items with enchantments combine here; Minecraft's anvil also repairs with
		// materials and renames.
		if (!left.isEmpty() && right.is(left.getItem()) && !right.enchantments.isEmpty()) {
			result = left.copy();
			total = left.repairCost + right.repairCost;
			for (Map.Entry<Holder<Enchantment>, Integer> entry : right.enchantments.entrySet()) {
				Enchantment enchantment = entry.getKey().value();
				if (enchantment.canEnchant(left)) {
					int current = result.enchantments.getOrDefault(entry.getKey(), 0);
					int level = current == entry.getValue()
							? Math.min(current + 1, enchantment.getMaxLevel())
							: Math.max(current, entry.getValue());
					result.enchantments.put(entry.getKey(), level);
					// Enchantment compatibility is not checked and the result's prior-work penalty
					// is never raised, unlike Minecraft's anvil.
					total += level * enchantment.getAnvilCost();
				}
			}
		}
		cost.set(total);
		if (total >= 40 && !player.creative) {
			result = ItemStack.EMPTY;
		}
		resultSlots.setItem(0, result);
	}

	@Override
	public boolean mayPickup(Player player, boolean hasStack) {
		return (player.creative || player.experienceLevel >= cost.get()) && cost.get() > 0;
	}

	@Override
	public void onTake(Player player, ItemStack stack) {
		if (!player.creative) {
			player.experienceLevel -= cost.get();
		}
		ItemStack right = inputSlots.getItem(1);
		int taken = repairItemCountCost;
		inputSlots.setItem(0, ItemStack.EMPTY);
		if (taken > 0 && right.getCount() > taken) {
			right.shrink(taken);
			inputSlots.setItem(1, right);
		} else {
			inputSlots.setItem(1, ItemStack.EMPTY);
		}
		cost.set(0);
	}
}
