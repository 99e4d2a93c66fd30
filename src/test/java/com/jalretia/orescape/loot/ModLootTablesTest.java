/*
 * Tests the mod's loot and sound changes. Vanilla trial-chamber reward tables gain densilite,
 * while other tables and data-pack copies stay unchanged. roll runs the MODIFY event on an empty
 * builder and tallies 1000 seeded draws. The disc test checks each disc's stack size, rarity and
 * song sound, and the vanilla sounds that the disc and anvil sounds are overlaid with for clients.
 */
package com.jalretia.orescape.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jalretia.orescape.Orescape;
import com.jalretia.orescape.items.ModItems;

import eu.pb4.polymer.core.api.other.PolymerSoundEvent;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;

class ModLootTablesTest {
    @Test
    void vaultRewardsGainDensilite() {
        Map<Integer, Integer> reward = roll("chests/trial_chambers/reward", LootTableSource.VANILLA);
        // The normal reward gives 0 to 3 densilite, and about a quarter of draws (250 ± 50) give
        // none.
        assertEquals(Set.of(0, 1, 2, 3), reward.keySet());
        assertEquals(250, reward.get(0), 50);
        Map<Integer, Integer> ominous = roll("chests/trial_chambers/reward_ominous", LootTableSource.VANILLA);
        // The ominous reward never gives exactly 1, and only about 50 ± 25 of 1000 draws give
        // none.
        assertEquals(Set.of(0, 2, 3, 4, 5), ominous.keySet());
        assertEquals(50, ominous.get(0), 25);
    }

    @Test
    void discsPlayTheirSongsAndSoundsFallBackToVanilla() {
        Map<Item, String> songs = Map.of(ModItems.RUBY_DISC, "jungled", ModItems.HALLOW_DISC, "hallow",
            ModItems.SHARPLITE_DISC, "spelunk", ModItems.MENDLITE_DISC, "grape");
        songs.forEach((disc, song) -> {
            assertEquals(1, disc.properties.maxStackSize);
            assertEquals(Rarity.RARE, disc.properties.rarity);
            Object sound = JukeboxSong.fromStack(new ItemStack(disc)).orElseThrow().soundEvent().value();
            // Each song's sound is registered as music_disc.<song> under the mod namespace.
            assertSame(BuiltInRegistries.SOUND_EVENT.getValue(Orescape.id("music_disc." + song)), sound);
            // Clients hear vanilla disc 13 in place of the mod sound.
            assertSame(SoundEvents.MUSIC_DISC_13, PolymerSoundEvent.OVERLAYS.get(sound));
        });
        assertSame(SoundEvents.ANVIL_USE, PolymerSoundEvent.OVERLAYS.get(BuiltInRegistries.SOUND_EVENT.getValue(Orescape.id("anvil.gem_result"))));
        assertSame(SoundEvents.PLAYER_LEVELUP, PolymerSoundEvent.OVERLAYS.get(BuiltInRegistries.SOUND_EVENT.getValue(Orescape.id("anvil.gem_take"))));
    }

    @Test
    void otherTablesAreLeftAlone() {
        // The same path from a data pack gets no densilite, so every draw counts as 0.
        assertEquals(Map.of(0, 1000), roll("chests/trial_chambers/reward", LootTableSource.DATA_PACK));
        assertEquals(Map.of(0, 1000), roll("chests/simple_dungeon", LootTableSource.VANILLA));
    }

    // How many of 1000 seeded rolls gave each number of densilite.
    private static Map<Integer, Integer> roll(String path, LootTableSource source) {
        // The builder starts empty, so only pools added by the event can drop anything.
        LootTable.Builder builder = LootTable.lootTable();
        ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, RegistryAccess.SERVER);
        LootTable table = builder.build();
        // A fixed seed makes the tallies the same on every run, which keeps the tolerances above
        // stable.
        RandomSource random = RandomSource.create(42L);
        // TreeMap keeps the keys sorted, though the assertions compare only key sets and single
        // counts.
        Map<Integer, Integer> counts = new TreeMap<>();
        for (int i = 0; i < 1000; i++) {
            int densilite = table.getRandomItems(random).stream().filter(stack -> stack.is(ModItems.DENSILITE)).mapToInt(ItemStack::getCount).sum();
            counts.merge(densilite, 1, Integer::sum);
        }
        return counts;
    }
}
