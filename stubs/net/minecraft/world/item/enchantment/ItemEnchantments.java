// Stand-in for Minecraft's ItemEnchantments: Mutable edits a stack's levels.
package net.minecraft.world.item.enchantment;

import java.util.Map;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
	public static final class Mutable {
		private final Map<Holder<Enchantment>, Integer> levels;

		Mutable(Map<Holder<Enchantment>, Integer> levels) {
			// The stack's own map is edited in place, where the game's Mutable works on a copy.
			this.levels = levels;
		}

		public void set(Holder<Enchantment> enchantment, int level) {
			if (level > 0) {
				levels.put(enchantment, level);
			} else {
				levels.remove(enchantment);
			}
		}
	}
}
