// Stand-in for Minecraft's LootItemRandomChanceCondition: passes with the given chance.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.util.RandomSource;

/**
 * Tests a bare RandomSource rather than a loot context.
 */
public class LootItemRandomChanceCondition implements Predicate<RandomSource> {
	private final float chance;

	private LootItemRandomChanceCondition(float chance) {
		this.chance = chance;
	}

	public static LootItemRandomChanceCondition randomChance(float chance) {
		return new LootItemRandomChanceCondition(chance);
	}

	@Override
	public boolean test(RandomSource random) {
		return random.nextFloat() < chance;
	}
}
