// Stand-in for Minecraft's UniformGenerator: a whole number drawn evenly from a closed range.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public class UniformGenerator {
	private final float min;
	private final float max;

	private UniformGenerator(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public static UniformGenerator between(float min, float max) {
		return new UniformGenerator(min, max);
	}

	public int getInt(RandomSource random) {
		return random.nextIntBetweenInclusive((int) Math.floor(min), (int) Math.floor(max));
	}
}
