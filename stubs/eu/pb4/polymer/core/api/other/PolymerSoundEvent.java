// Stand-in for Polymer's PolymerSoundEvent: keeps the vanilla sound that clients without the pack hear.
package eu.pb4.polymer.core.api.other;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;

public final class PolymerSoundEvent {
	public static final Map<SoundEvent, SoundEvent> OVERLAYS = new HashMap<>();

	public static SoundEvent registerOverlay(SoundEvent sound, SoundEvent vanillaSound) {
		OVERLAYS.put(sound, vanillaSound);
		return sound;
	}
}
