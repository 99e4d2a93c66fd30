// Stand-in for Minecraft's SoundType: a block's volume, pitch and sound events.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * As a record, two sound types with equal fields count as equal here; the game's class compares by
 * identity.
 */
public record SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound,
		SoundEvent hitSound, SoundEvent fallSound) {
	public static final SoundType STONE = of("stone");
	public static final SoundType AMETHYST = of("amethyst_block");
	public static final SoundType DRIPSTONE_BLOCK = of("dripstone_block");

	private static SoundType of(String name) {
		String prefix = "block." + name + ".";
		return new SoundType(1.0F, 1.0F, SoundEvents.register(prefix + "break"), SoundEvents.register(prefix + "step"),
				SoundEvents.register(prefix + "place"), SoundEvents.register(prefix + "hit"),
				SoundEvents.register(prefix + "fall"));
	}

	public float getVolume() {
		return volume;
	}

	public float getPitch() {
		return pitch;
	}

	public SoundEvent getBreakSound() {
		return breakSound;
	}

	public SoundEvent getStepSound() {
		return stepSound;
	}

	public SoundEvent getPlaceSound() {
		return placeSound;
	}

	public SoundEvent getHitSound() {
		return hitSound;
	}

	public SoundEvent getFallSound() {
		return fallSound;
	}
}
