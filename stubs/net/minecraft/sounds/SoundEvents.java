// Stand-in for Minecraft's SoundEvents: the vanilla sounds that the mod names, registered.
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
	public static final SoundEvent WARDEN_NEARBY_CLOSEST = register("entity.warden.nearby_closest");
	public static final SoundEvent SCULK_CLICKING = register("block.sculk_sensor.clicking");
	/**
	 * A plain SoundEvent here, where Minecraft holds this one as a registry holder reference.
	 */
	public static final SoundEvent MUSIC_DISC_13 = register("music_disc.13");
	public static final SoundEvent ANVIL_USE = register("block.anvil.use");
	public static final SoundEvent PLAYER_LEVELUP = register("entity.player.levelup");

	public static SoundEvent register(String name) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
