/*
 * Tests the mod's anvil changes: merges cost no levels and have no cost cap, and a stack of mod
 * gems in the right slot enchants the left item at a tier set by the gem count. Each test fills
 * the two input slots through the accessor and reads result slot 0, relying on an input change to
 * refresh the result. Taking a result through onTake uses up the inputs. Sounds are counted from
 * the packets recorded on the player's connection.
 */
package com.jalretia.orescape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.orescape.items.ModItems;
import com.jalretia.orescape.mixin.ItemCombinerMenuAccessor;
import com.jalretia.orescape.sounds.ModSounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class AnvilMenuMixinTest {
	private final ServerPlayer player = new ServerPlayer(new ServerLevel());
	private final AnvilMenu menu = new AnvilMenu(player);
	/**
	 * JUnit builds a new instance for each test, so every test starts with its own player, menu
	 * and empty input slots.
	 */
	private final Container inputs = ((ItemCombinerMenuAccessor) menu).orescape$getInputSlots();

	@Test
	void resultsCostNoLevelsAndHaveNoCap() {
		ItemStack worn = new ItemStack(Items.DIAMOND_SWORD);
		// A prior-work cost of 39 already puts the merge past the 40-level limit of vanilla
		// anvils, so a zero cost here shows that the cap is gone.
		worn.repairCost = 39;
		// Despite its name, book is a second sword carrying Sharpness I, so this is a same-item
		// merge.
		ItemStack book = new ItemStack(Items.DIAMOND_SWORD);
		book.enchant(holder(Enchantments.SHARPNESS), 1);
		ItemStack result = combine(worn, book);

		assertEquals(1, level(result, Enchantments.SHARPNESS));
		// The player has no experience, yet the cost is zero and pickup is allowed.
		assertEquals(0, menu.getCost());
		assertTrue(menu.mayPickup(player, true));
		menu.onTake(player, result);
		assertEquals(0, player.experienceLevel);
	}

	@Test
	void gemsEnchantTheLeftItemAndAreConsumed() {
		// Eight sharplite on a plain sword give Sharpness III.
		ItemStack result = combine(new ItemStack(Items.DIAMOND_SWORD), new ItemStack(ModItems.SHARPLITE, 8));
		assertEquals(3, level(result, Enchantments.SHARPNESS));
		// Computing the same result again must not replay the result sound, so the count stays at
		// one.
		menu.createResult();
		assertEquals(1, sounds(ModSounds.GEM_ANVIL_RESULT));
		assertEquals(0, sounds(ModSounds.GEM_ANVIL_TAKE));

		assertTrue(menu.mayPickup(player, true));
		menu.onTake(player, result);
		// Taking the result uses up six of the eight gems and all of the left stack.
		assertEquals(2, inputs.getItem(1).getCount());
		assertTrue(inputs.getItem(0).isEmpty());
		assertEquals(1, sounds(ModSounds.GEM_ANVIL_RESULT));
		assertEquals(1, sounds(ModSounds.GEM_ANVIL_TAKE));
	}

	@Test
	void gemCountsPickTheTier() {
		// Two topaz are below the lowest tier, so no result appears.
		assertTrue(gem(Items.DIAMOND_SWORD, ModItems.TOPAZ_GEM, 2).isEmpty());
		assertEquals(2, level(gem(Items.DIAMOND_SWORD, ModItems.TOPAZ_GEM, 6), Enchantments.FIRE_ASPECT));
		// A single gem is enough for the one-level enchantments Mending and Silk Touch.
		assertEquals(1, level(gem(Items.DIAMOND_SWORD, ModItems.MENDLITE, 1), Enchantments.MENDING));
		assertEquals(1, level(gem(Items.DIAMOND_PICKAXE, ModItems.HALLOW, 1), Enchantments.SILK_TOUCH));
		assertEquals(5, level(gem(Items.MACE, ModItems.DENSILITE, 24), Enchantments.DENSITY));
		assertEquals(4, level(gem(Items.DIAMOND_PICKAXE, ModItems.MALACHITE, 12), Enchantments.EFFICIENCY));
		ItemStack chestplate = gem(Items.DIAMOND_CHESTPLATE, ModItems.RUBY, 8);
		assertEquals(3, level(chestplate, Enchantments.PROTECTION));
		// onTake is called without mayPickup, and it still takes six of the eight rubies.
		menu.onTake(player, chestplate);
		assertEquals(2, inputs.getItem(1).getCount());
	}

	@Test
	void gemsNeverLowerALevelNorGoWhereTheyCannot() {
		ItemStack sharp = new ItemStack(Items.DIAMOND_SWORD);
		sharp.enchant(holder(Enchantments.SHARPNESS), 5);
		// A sword already at Sharpness V keeps level 5 after a lower-tier gem stack is applied.
		assertEquals(5, level(combine(sharp, new ItemStack(ModItems.SHARPLITE, 3)), Enchantments.SHARPNESS));
		// Rubies give Protection, which cannot go on a sword, so no result appears.
		assertTrue(gem(Items.DIAMOND_SWORD, ModItems.RUBY, 8).isEmpty());
		assertTrue(combine(ItemStack.EMPTY, new ItemStack(ModItems.RUBY, 8)).isEmpty());
		// With an empty left slot and no result, pickup is refused.
		assertFalse(menu.mayPickup(player, true));
	}

	private ItemStack gem(Item tool, Item gem, int count) {
		return combine(new ItemStack(tool), new ItemStack(gem, count));
	}

	/**
	 * The left item is set before the right, and the result is read only after both are in place.
	 */
	private ItemStack combine(ItemStack left, ItemStack right) {
		inputs.setItem(0, left);
		inputs.setItem(1, right);
		return ((ItemCombinerMenuAccessor) menu).orescape$getResultSlots().getItem(0);
	}

	/**
	 * Matches the SoundEvent by identity against each recorded sound packet, so it counts only
	 * packets sent to this player.
	 */
	private long sounds(SoundEvent sound) {
		return player.connection.sent.stream()
			.filter(packet -> packet instanceof ClientboundSoundEntityPacket played && played.sound().value() == sound)
			.count();
	}

	/**
	 * Resolves through the player's registry access and throws if the key is not registered.
	 */
	private Holder.Reference<Enchantment> holder(ResourceKey<Enchantment> key) {
		return player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
	}

	private int level(ItemStack stack, ResourceKey<Enchantment> key) {
		return EnchantmentHelper.getItemEnchantmentLevel(holder(key), stack);
	}
}
