// Stand-in for Minecraft's CreativeModeTab: Output takes a tab's entries.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class CreativeModeTab {
	public interface Output {
		void accept(ItemLike item);
	}
}
