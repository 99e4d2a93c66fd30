// Stand-in for Minecraft's LootItem: an entry giving one item, changed by its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Functions here get only a RandomSource rather than a loot context, and the builder takes no
 * conditions, weight or quality.
 */
public class LootItem {
	private final ItemLike item;
	private final List<BiFunction<ItemStack, RandomSource, ItemStack>> functions;

	private LootItem(ItemLike item, List<BiFunction<ItemStack, RandomSource, ItemStack>> functions) {
		this.item = item;
		this.functions = functions;
	}

	public static Builder lootTableItem(ItemLike item) {
		return new Builder(item);
	}

	public ItemStack createItemStack(RandomSource random) {
		ItemStack stack = new ItemStack(item);
		for (BiFunction<ItemStack, RandomSource, ItemStack> function : functions) {
			stack = function.apply(stack, random);
		}
		return stack;
	}

	public static class Builder {
		private final ItemLike item;
		private final List<BiFunction<ItemStack, RandomSource, ItemStack>> functions = new ArrayList<>();

		private Builder(ItemLike item) {
			this.item = item;
		}

		public Builder apply(BiFunction<ItemStack, RandomSource, ItemStack> function) {
			functions.add(function);
			return this;
		}

		public LootItem build() {
			return new LootItem(item, List.copyOf(functions));
		}
	}
}
