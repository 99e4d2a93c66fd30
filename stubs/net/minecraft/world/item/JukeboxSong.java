// Stand-in for Minecraft's JukeboxSong: a disc's song, loaded from data as a jukebox does.
package net.minecraft.world.item;

import com.google.gson.JsonObject;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(Holder<SoundEvent> soundEvent) {
	public static Optional<JukeboxSong> fromStack(ItemStack stack) {
		if (stack.getItem().properties.jukeboxSong == null) {
			return Optional.empty();
		}
		// Reads JSON on every call; Minecraft looks the song up in the loaded registry.
		JsonObject json = ResourceManager.read("jukebox_song", stack.getItem().properties.jukeboxSong.identifier());
		Identifier soundId = Identifier.parse(json.get("sound_event").getAsString());
		SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getValue(soundId);
		if (sound == null) {
			throw new IllegalStateException("Missing sound event " + soundId);
		}
		return Optional.of(new JukeboxSong(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound)));
	}
}
