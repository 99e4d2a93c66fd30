// Stand-in for Minecraft's LivingEntity: health, held items, effects and item use over ticks.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private float health = 20.0F;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;

	public LivingEntity(Level level) {
		super(level);
	}

	@Override
	public void tick() {
		super.tick();
		if (isUsingItem()) {
			useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
			if (--useItemRemaining == 0) {
				ItemStack used = useItem;
				stopUsingItem();
				used.getItem().finishUsingItem(used, level(), this);
			}
		}
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		// No clamping here, unlike Minecraft, which keeps health between zero and the maximum.
		this.health = health;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hands.getOrDefault(hand, ItemStack.EMPTY);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		hands.put(hand, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public boolean addEffect(MobEffectInstance effect) {
		// A new instance always replaces the old, unlike Minecraft, which merges it with an
		// existing one of the same effect.
		effects.put(effect.getEffect(), effect);
		return true;
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return effects.get(effect);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		return effects.remove(effect) != null;
	}

	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
	}

	public void releaseUsingItem() {
		if (isUsingItem()) {
			ItemStack used = useItem;
			stopUsingItem();
			used.getItem().releaseUsing(used, level(), this, useItemRemaining);
		}
	}
}
