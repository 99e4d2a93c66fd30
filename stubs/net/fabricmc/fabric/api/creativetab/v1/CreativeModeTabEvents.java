// Stand-in for Fabric API's CreativeModeTabEvents: listeners per tab, run in order when a tab's contents are built.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

	public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event<>(listeners -> output -> listeners.forEach(l -> l.modifyOutput(output))));
	}

	/**
	 * Unlike the game, which builds full item stacks for a tab, this keeps only each entry's item,
	 * with no count or components.
	 */
	public static List<Item> buildContents(ResourceKey<CreativeModeTab> tab) {
		List<Item> entries = new ArrayList<>();
		modifyOutputEvent(tab).invoker().modifyOutput(item -> entries.add(item.asItem()));
		return entries;
	}

	public interface ModifyOutput {
		void modifyOutput(CreativeModeTab.Output entries);
	}
}
