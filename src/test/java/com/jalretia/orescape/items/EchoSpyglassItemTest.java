/*
 * Tests the echo spyglass. Using it sends the player a warden sound and creates an aqua team for
 * that player. The nearest mob glows only in this player's packets and joins the team, a clicking
 * sound plays, and the player gets a five-tick blindness at amplifier 255. Releasing the item
 * undoes the glow, the team and the blindness. Held long enough, the reveal spreads outward to
 * every mob in range, one at a time, and each mob is later hidden again once.
 */
package com.jalretia.orescape.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.orescape.mixin.SharedEntityDataAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSetPlayerTeamPacket;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.TeamColor;

import org.junit.jupiter.api.Test;

class EchoSpyglassItemTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    private final List<Mob> mobs = new ArrayList<>();

    EchoSpyglassItemTest() {
        level.addFreshEntity(player);
        // The distances are out of order, so the nearest mob is mobs.get(1) at x = 1. The mob at
        // 70 is never revealed.
        for (int distance : new int[] {3, 1, 2, 4, 5, 6, 7, 8, 9, 10, 70}) {
            Mob mob = new Mob(level);
            mob.setPos(distance, 0.0D, 0.0D);
            level.addFreshEntity(mob);
            mobs.add(mob);
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ECHO_SPYGLASS));
    }

    @Test
    void scanRevealsTheNearestMobToThePlayerAloneUntilReleased() {
        assertTrue(ModItems.ECHO_SPYGLASS.use(level, player, InteractionHand.MAIN_HAND).consumesAction());
        level.tick();
        List<Object> sent = player.connection.sent;
        // The team name is "oe" followed by the first ten hex digits of the player's UUID with the
        // dashes removed.
        String team = "oe" + player.getStringUUID().replace("-", "").substring(0, 10);
        // One tick after use, exactly these five packets arrive, in this order.
        assertEquals(5, sent.size());
        assertSound(sent.get(0), SoundEvents.WARDEN_NEARBY_CLOSEST, 1.0F);
        assertEquals(new ClientboundSetPlayerTeamPacket(team, 0, TeamColor.AQUA, List.of()), sent.get(1));
        assertEquals(glow(mobs.get(1), 0x40), sent.get(2));
        // The member packet names only the nearest mob, and the create packet before it carries
        // the colour and no members.
        assertEquals(new ClientboundSetPlayerTeamPacket(team, 3, null, List.of(mobs.get(1).getScoreboardName())), sent.get(3));
        assertSound(sent.get(4), SoundEvents.SCULK_CLICKING, 0.8F);
        assertEquals(5, player.getEffect(MobEffects.BLINDNESS).getDuration());
        assertEquals(255, player.getEffect(MobEffects.BLINDNESS).getAmplifier());

        player.releaseUsingItem();
        // Release clears the glow, removes the team and ends the blindness at once.
        assertEquals(glow(mobs.get(1), 0), sent.get(5));
        assertEquals(new ClientboundSetPlayerTeamPacket(team, 1, null, List.of()), sent.get(6));
        assertNull(player.getEffect(MobEffects.BLINDNESS));
        ModItems.ECHO_SPYGLASS.use(level, player, InteractionHand.MAIN_HAND);
        level.tick();
        // A second use creates the team again at index 8, after its warden sound at 7.
        assertEquals(new ClientboundSetPlayerTeamPacket(team, 0, TeamColor.AQUA, List.of()), sent.get(8));
        player.stopUsingItem();
        ModItems.ECHO_SPYGLASS.use(level, player, InteractionHand.MAIN_HAND);
        level.tick();
        // After stopUsingItem and a new use, the un-glow and team removal come at 12 and 13,
        // before the new team is created at 15.
        assertEquals(List.of(glow(mobs.get(1), 0), sent.get(6)), sent.subList(12, 14));
        assertEquals(sent.get(8), sent.get(15));
    }

    @Test
    void revealSpreadsOutwardToAllInRangeOnceEach() {
        // Mob 0 at x = 3 starts with bit 0x01 set. Its reveal later sends 0x41, so the glow is
        // ORed onto the existing flags.
        mobs.get(0).getEntityData().set(SharedEntityDataAccessor.orescape$getSharedFlagsAccessor(), (byte) 0x01);
        ModItems.ECHO_SPYGLASS.use(level, player, InteractionHand.MAIN_HAND);
        List<Integer> all = List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        for (int tick = 1; tick <= 1200; tick++) {
            level.tick();
            if (tick == 20 || tick == 40) {
                // The reveal moves one mob per four ticks in distance order: tick 20 gives 1 to 5,
                // and tick 40 gives 1 to 10.
                assertEquals(all.subList(0, tick / 4), revealed(0x40));
            }
        }
        // After 1200 ticks each mob in range was revealed once, and the mob at 70 never was.
        assertEquals(all, revealed(0x40));
        assertTrue(player.connection.sent.contains(glow(mobs.get(0), 0x41)));
        // Each mob is also hidden once. These are sorted because the test does not check the order
        // of hiding.
        assertEquals(all, revealed(0).stream().sorted().toList());
        assertNull(player.getEffect(MobEffects.BLINDNESS));
    }

    /**
     * Reads only the first data value of each packet as the flags byte. It keeps packets whose
     * 0x40 bit equals glowing and turns each packet's mob back into its distance.
     */
    private List<Integer> revealed(int glowing) {
        return player.connection.sent.stream().filter(packet -> packet instanceof ClientboundSetEntityDataPacket)
            .map(packet -> (ClientboundSetEntityDataPacket) packet)
            .filter(packet -> (((Byte) packet.packedItems().get(0).value()) & 0x40) == glowing)
            .map(packet -> mobs.stream().filter(mob -> mob.getId() == packet.id()).findFirst().orElseThrow())
            .map(mob -> (int) mob.getBoundingBox().minX() + 1).toList();
    }

    private static ClientboundSetEntityDataPacket glow(Mob mob, int flags) {
        return new ClientboundSetEntityDataPacket(mob.getId(),
            List.of(SynchedEntityData.DataValue.create(SharedEntityDataAccessor.orescape$getSharedFlagsAccessor(), (byte) flags)));
    }

    private void assertSound(Object packet, Object sound, float volume) {
        ClientboundSoundEntityPacket played = (ClientboundSoundEntityPacket) packet;
        assertEquals(sound, played.sound().value());
        assertEquals(volume, played.volume());
        // Both sounds are played at pitch 0.10 on the player's own entity.
        assertEquals(0.10F, played.pitch());
        assertEquals(player.getId(), played.id());
    }
}
