// Stand-in for Minecraft's ClientboundSoundEntityPacket: a sound played at an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public record ClientboundSoundEntityPacket(Holder<SoundEvent> sound, SoundSource source, int id, float volume, float pitch, long seed) {
	public ClientboundSoundEntityPacket(Holder<SoundEvent> sound, SoundSource source, Entity entity, float volume, float pitch, long seed) {
		this(sound, source, entity.getId(), volume, pitch, seed);
	}
}
