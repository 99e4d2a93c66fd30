// Stand-in for Minecraft's LootTable: pools rolled once each, as a vault rolls its reward table.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	private final List<LootPool> pools;

	private LootTable(List<LootPool> pools) {
		this.pools = pools;
	}

	public static Builder lootTable() {
		return new Builder();
	}

	public List<ItemStack> getRandomItems(RandomSource random) {
		List<ItemStack> items = new ArrayList<>();
		// Stacks over their maximum size are not split here, as they are by the game's table.
		pools.forEach(pool -> pool.addRandomItems(items::add, random));
		return items;
	}

	public static class Builder {
		private final List<LootPool> pools = new ArrayList<>();

		public Builder withPool(LootPool.Builder pool) {
			pools.add(pool.build());
			return this;
		}

		public LootTable build() {
			return new LootTable(List.copyOf(pools));
		}
	}
}
