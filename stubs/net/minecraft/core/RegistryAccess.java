// Stand-in for Minecraft's RegistryAccess: finds a registry by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantments;

public class RegistryAccess {
	public static final RegistryAccess SERVER = new RegistryAccess();

	static {
		// Here enchantments are registered in code; the game loads them from data packs.
		Enchantments.bootstrap();
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<?> registry = Registry.ROOT.get(key.identifier());
		if (registry == null) {
			throw new IllegalStateException("Missing registry " + key.identifier());
		}
		return (Registry<E>) registry;
	}
}
