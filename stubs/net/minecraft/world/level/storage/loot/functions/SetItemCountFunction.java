// Stand-in for Minecraft's SetItemCountFunction: sets a stack's count from a number provider.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Accepts only UniformGenerator, not any number provider, and has no add mode.
 */
public class SetItemCountFunction implements BiFunction<ItemStack, RandomSource, ItemStack> {
	private final UniformGenerator value;

	private SetItemCountFunction(UniformGenerator value) {
		this.value = value;
	}

	public static SetItemCountFunction setCount(UniformGenerator value) {
		return new SetItemCountFunction(value);
	}

	@Override
	public ItemStack apply(ItemStack stack, RandomSource random) {
		stack.setCount(value.getInt(random));
		return stack;
	}
}
