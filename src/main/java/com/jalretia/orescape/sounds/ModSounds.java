/*
 * Registers six sound events when the class first loads, and wraps each one in a Polymer overlay
 * that maps it to a vanilla sound. The four music disc events all map to the disc 13 sound, and
 * the two anvil events map to the anvil-use and player level-up sounds. The registrations run only
 * when the class is loaded, so none of these events exists in the registry until something touches
 * the class, such as a call to initialize.
 */
package com.jalretia.orescape.sounds;

import com.jalretia.orescape.Orescape;

import eu.pb4.polymer.core.api.other.PolymerSoundEvent;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Registers Orescape's sound events and ties them to vanilla fallback sounds
 * for clients without the resource pack.
 */
public final class ModSounds {
    /**
     * The same id is used twice: once as the registry key and once as the event's own location.
     * Both must stay identical when an id is renamed. Registry.register returns the event it was
     * given, so registerOverlay wraps the registered instance.
     */
    public static final SoundEvent JUNGLED = PolymerSoundEvent.registerOverlay(Registry.register(BuiltInRegistries.SOUND_EVENT,
            Orescape.id("music_disc.jungled"), SoundEvent.createVariableRangeEvent(Orescape.id("music_disc.jungled"))),
            SoundEvents.MUSIC_DISC_13);
    public static final SoundEvent HALLOW = PolymerSoundEvent.registerOverlay(Registry.register(BuiltInRegistries.SOUND_EVENT,
            Orescape.id("music_disc.hallow"), SoundEvent.createVariableRangeEvent(Orescape.id("music_disc.hallow"))),
            SoundEvents.MUSIC_DISC_13);
    public static final SoundEvent SPELUNK = PolymerSoundEvent.registerOverlay(Registry.register(BuiltInRegistries.SOUND_EVENT,
            Orescape.id("music_disc.spelunk"), SoundEvent.createVariableRangeEvent(Orescape.id("music_disc.spelunk"))),
            SoundEvents.MUSIC_DISC_13);
    public static final SoundEvent GRAPE = PolymerSoundEvent.registerOverlay(Registry.register(BuiltInRegistries.SOUND_EVENT,
            Orescape.id("music_disc.grape"), SoundEvent.createVariableRangeEvent(Orescape.id("music_disc.grape"))),
            SoundEvents.MUSIC_DISC_13);
    /**
     * Plays the vanilla anvil-use sound as the fallback, unlike the disc events above.
     */
    public static final SoundEvent GEM_ANVIL_RESULT = PolymerSoundEvent.registerOverlay(Registry.register(BuiltInRegistries.SOUND_EVENT,
            Orescape.id("anvil.gem_result"), SoundEvent.createVariableRangeEvent(Orescape.id("anvil.gem_result"))),
            SoundEvents.ANVIL_USE);
    /**
     * Takes the player level-up sound as its fallback, so taking an item sounds different from
     * producing the result.
     */
    public static final SoundEvent GEM_ANVIL_TAKE = PolymerSoundEvent.registerOverlay(Registry.register(BuiltInRegistries.SOUND_EVENT,
            Orescape.id("anvil.gem_take"), SoundEvent.createVariableRangeEvent(Orescape.id("anvil.gem_take"))),
            SoundEvents.PLAYER_LEVELUP);

    public static void initialize() {
        // Sound events are static constants; this method only forces class loading.
    }

    private ModSounds() {}
}
