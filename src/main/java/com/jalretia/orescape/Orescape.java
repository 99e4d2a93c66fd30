/*
 * Mod entry point: onInitialize adds the mod's assets to the Polymer resource pack and marks the
 * pack as required. It then registers a server-side mining check and runs each content initializer
 * in turn. The id helper builds identifiers in the mod's namespace, which block registration uses
 * for both registry keys and model paths.
 */
package com.jalretia.orescape;

import com.jalretia.orescape.blocks.ModBlocks;
import com.jalretia.orescape.items.ModItems;
import com.jalretia.orescape.loot.ModLootTables;
import com.jalretia.orescape.sounds.ModSounds;
import com.jalretia.orescape.world.ModWorldGeneration;

import eu.pb4.polymer.core.api.block.PolymerBlockUtils;
import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Orescape implements ModInitializer {
	public static final String MOD_ID = "orescape";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		PolymerResourcePackUtils.addModAssets(MOD_ID);
		PolymerResourcePackUtils.markAsRequired();
		// Mining is handled server-side only for mining tools enchanted with Density.
		PolymerBlockUtils.SERVER_SIDE_MINING_CHECK.register((state, pos, player) -> {
			ItemStack stack = player.getMainHandItem();
			// Stacks outside the mining-enchantable tag return false before any enchantment
			// lookup.
			if (!stack.is(ItemTags.MINING_ENCHANTABLE)) {
				return false;
			}

			// getOrThrow throws if Density is absent from the player's enchantment registry.
			Holder.Reference<Enchantment> density = player.registryAccess()
					.lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(Enchantments.DENSITY);
			return EnchantmentHelper.getItemEnchantmentLevel(density, stack) > 0;
		});

		// Calling ModBlocks.initialize loads that class, so every block and its block item
		// (through ModItems.registerBlockItem) is registered here, before the later initializers
		// run.
		ModBlocks.initialize();
		ModSounds.initialize();
		ModItems.initialize();
		ModWorldGeneration.initialize();
		ModLootTables.initialize();
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
