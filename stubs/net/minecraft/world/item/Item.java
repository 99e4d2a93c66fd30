// Stand-in for Minecraft's Item: an item's properties and the use hooks that players call.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
	public final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) {
	}

	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
		return false;
	}

	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
		return stack;
	}

	public int getUseDuration(ItemStack stack, LivingEntity user) {
		return 0;
	}

	public static class Properties {
		public ResourceKey<Item> id;
		public int maxStackSize = 64;
		public Rarity rarity = Rarity.COMMON;
		public ResourceKey<JukeboxSong> jukeboxSong;
		public float attackDamage = 1.0F;
		public float attackSpeed = 4.0F;
		public float miningSpeed = 1.0F;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
			this.jukeboxSong = song;
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			// Does nothing here, unlike Minecraft, which gives the item its block's translation
			// key.
			return this;
		}

		/**
		 * Minecraft sets these through attribute modifiers and a tool component; here they are
		 * plain fields that Player reads directly.
		 */
		public Properties tool(float attackDamage, float attackSpeed, float miningSpeed) {
			this.attackDamage = attackDamage;
			this.attackSpeed = attackSpeed;
			this.miningSpeed = miningSpeed;
			return stacksTo(1);
		}
	}
}
