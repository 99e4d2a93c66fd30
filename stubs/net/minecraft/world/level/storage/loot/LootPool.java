// Stand-in for Minecraft's LootPool: conditions that gate it and entries, one of which it gives.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;

public class LootPool {
	private final List<Predicate<RandomSource>> conditions;
	private final List<LootItem> entries;

	private LootPool(List<Predicate<RandomSource>> conditions, List<LootItem> entries) {
		this.conditions = conditions;
		this.entries = entries;
	}

	public static Builder lootPool() {
		return new Builder();
	}

	void addRandomItems(Consumer<ItemStack> output, RandomSource random) {
		if (!entries.isEmpty() && conditions.stream().allMatch(condition -> condition.test(random))) {
			// One entry is drawn with equal odds, once; the game weighs entries by their weight
			// and draws as many times as the pool's rolls give.
			output.accept(entries.get(random.nextInt(entries.size())).createItemStack(random));
		}
	}

	public static class Builder {
		private final List<Predicate<RandomSource>> conditions = new ArrayList<>();
		private final List<LootItem> entries = new ArrayList<>();

		public Builder when(Predicate<RandomSource> condition) {
			conditions.add(condition);
			return this;
		}

		public Builder add(LootItem.Builder entry) {
			entries.add(entry.build());
			return this;
		}

		LootPool build() {
			return new LootPool(List.copyOf(conditions), List.copyOf(entries));
		}
	}
}
