/*
 * Spyglass that blinds a server player while in use and makes nearby mobs glow aqua for that
 * player alone, revealing them gradually. use ends any leftover scan and plays a cue. On the first
 * use tick, onUseTick creates a per-player ScanState in SCANS; each later tick reveals more mobs,
 * nearest first, reaching every mob in range after FULL_SCAN_TICKS ticks. Each reveal is sent only
 * as client packets: a glowing bit in the mob's entity data and membership in a client-only aqua
 * team. releaseUsing and finishUsingItem remove the scan, restore the mobs' real flags, delete the
 * team and lift blindness.
 */
package com.jalretia.orescape.items;

import com.jalretia.orescape.mixin.SharedEntityDataAccessor;

import eu.pb4.polymer.core.api.item.PolymerItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.context.PacketContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSetPlayerTeamPacket;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpyglassItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.TeamColor;

public final class EchoSpyglassItem extends SpyglassItem implements PolymerItem {
    /**
     * Radius in blocks. The box query is a cube of this half-width, which the distance filter in
     * onUseTick trims to a sphere.
     */
    private static final double RANGE = 60.0D;
    /**
     * Use ticks after which the reveal limit covers every mob in range; before that the limit
     * grows in proportion to elapsed ticks.
     */
    private static final int FULL_SCAN_TICKS = 40;
    /**
     * Bit of the shared entity flags byte that means glowing. It is OR-ed into the mob's real
     * flags so the other bits survive.
     */
    private static final byte GLOWING_FLAG = 0x40;
    /**
     * One scan per player UUID. An entry is created on the first use tick and removed when use is
     * released or finishes, or when the next use starts.
     */
    private static final ConcurrentHashMap<UUID, ScanState> SCANS = new ConcurrentHashMap<>();

    public EchoSpyglassItem(Properties properties) {
        super(properties);
    }

    @Override
    public Item getPolymerItem(ItemStack stack, PacketContext context) {
        return Items.SPYGLASS;
    }

    @Override
    public InteractionResult use(Level level, Player user, InteractionHand hand) {
        InteractionResult result = super.use(level, user, hand);
        // Scan setup runs only when the use was accepted and the user is a ServerPlayer, so it
        // runs only on the server.
        if (result.consumesAction() && user instanceof ServerPlayer player) {
            // A use stopped without release or finish (slot switch, death) left its scan behind.
            endScan(player);
            // The sound goes only to this player, and a pitch of 0.10 plays it far below normal.
            sendPrivateSound(player, SoundEvents.WARDEN_NEARBY_CLOSEST, 1.0F, 0.10F);
        }
        return result;
    }

    @Override
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseDuration) {
        super.onUseTick(level, user, stack, remainingUseDuration);
        if (!(user instanceof ServerPlayer player)) {
            return;
        }

        // Keep the player blinded while scanning.
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 5, 255, false, false, false));

        // The first tick of a use creates the scan, whose constructor sends the team to the
        // client; later ticks reuse the same scan.
        ScanState scan = SCANS.computeIfAbsent(player.getUUID(), id -> new ScanState(player));
        // Counts use ticks of this scan and is 1 on the first tick.
        scan.ticks++;

        // Takes living mobs within RANGE out of a cube inflated by RANGE, copied into an ArrayList
        // so the list can be sorted.
        List<Mob> mobs = new ArrayList<>(level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(RANGE),
            mob -> mob.isAlive() && mob.distanceToSqr(player) <= RANGE * RANGE));
        // Nearest first, so each tick reveals the closest mobs not yet shown.
        mobs.sort(Comparator.comparingDouble(player::distanceToSqr));

        // The limit is the share of in-range mobs matching the elapsed ticks, rounded up and at
        // least 1. With 10 mobs, tick 1 gives ceil(10*1/40)=1, tick 8 gives 2, and tick 40 or
        // later gives all 10; an empty list still yields 1 and the loop does nothing.
        int revealLimit = Math.max(1, (int) Math.ceil(mobs.size() * Math.min(scan.ticks, FULL_SCAN_TICKS) / (double) FULL_SCAN_TICKS));
        for (Mob mob : mobs) {
            // detected counts every mob revealed during this scan, including mobs that have since
            // left range, so they use up the limit too.
            if (scan.detected.size() >= revealLimit) {
                break;
            }
            // add returns false for an id already revealed, so each mob gets its glow packets once
            // per scan.
            if (scan.detected.add(mob.getId())) {
                scan.reveal(player, mob);
            }
        }
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        if (user instanceof ServerPlayer player) {
            clear(player);
        }
        return super.releaseUsing(stack, level, user, timeLeft);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity user) {
        if (user instanceof ServerPlayer player) {
            clear(player);
        }
        return super.finishUsingItem(stack, level, user);
    }

    /**
     * Shared end path for release and finish: drops the scan, then removes blindness.
     */
    private static void clear(ServerPlayer player) {
        endScan(player);
        player.removeEffect(MobEffects.BLINDNESS);
    }

    private static void endScan(ServerPlayer player) {
        // Removing the entry first means a second call finds nothing and sends no packets.
        ScanState scan = SCANS.remove(player.getUUID());
        if (scan != null) {
            scan.clear(player);
        }
    }

    /**
     * Per-player scan: the entity ids revealed so far, the client-only team that colors their
     * glow, and the use-tick count.
     */
    private static final class ScanState {
        private final Set<Integer> detected = new HashSet<>();
        private final PlayerTeam aquaTeam;
        private int ticks;

        private ScanState(ServerPlayer player) {
            // A fresh Scoreboard, not the server's, so the team exists only in the packets sent to
            // this player.
            Scoreboard scoreboard = new Scoreboard();
            // The name is "oe" plus the first 10 hex digits of the player's UUID with dashes
            // removed, 12 characters in all.
            this.aquaTeam = scoreboard.addPlayerTeam("oe" + player.getStringUUID().replace("-", "").substring(0, 10));
            this.aquaTeam.setColor(Optional.of(TeamColor.AQUA));
            // true sends the team as a new one; the client must have it before the player-add
            // packets from reveal arrive.
            player.connection.send(ClientboundSetPlayerTeamPacket.createAddOrModifyPacket(this.aquaTeam, true));
        }

        private void reveal(ServerPlayer player, Mob mob) {
            // Starts from the mob's current server-side flags, so only the glowing bit changes on
            // the client.
            byte flags = mob.getEntityData().get(SharedEntityDataAccessor.orescape$getSharedFlagsAccessor());
            player.connection.send(new ClientboundSetEntityDataPacket(
                mob.getId(),
                List.of(SynchedEntityData.DataValue.create(
                    SharedEntityDataAccessor.orescape$getSharedFlagsAccessor(),
                    (byte) (flags | GLOWING_FLAG)
                ))
            ));
            // Adding the mob's scoreboard name to the aqua team makes the client draw its glow in
            // aqua.
            player.connection.send(ClientboundSetPlayerTeamPacket.createPlayerPacket(
                this.aquaTeam,
                mob.getScoreboardName(),
                ClientboundSetPlayerTeamPacket.Action.ADD
            ));
            sendPrivateSound(player, SoundEvents.SCULK_CLICKING, 0.8F, 0.10F);
        }

        private void clear(ServerPlayer player) {
            // Ids are looked up again because a mob may have been removed or unloaded since it was
            // revealed; missing ones are skipped.
            for (int entityId : this.detected) {
                Entity entity = player.level().getEntity(entityId);
                if (entity != null) {
                    // Resending the unmodified server flags drops the client-only glow bit but
                    // keeps any glow the server itself has set.
                    byte flags = entity.getEntityData().get(SharedEntityDataAccessor.orescape$getSharedFlagsAccessor());
                    player.connection.send(new ClientboundSetEntityDataPacket(
                        entityId,
                        List.of(SynchedEntityData.DataValue.create(
                            SharedEntityDataAccessor.orescape$getSharedFlagsAccessor(),
                            flags
                        ))
                    ));
                }
            }
            // Deleting the team on the client also drops every mob added to it.
            player.connection.send(ClientboundSetPlayerTeamPacket.createRemovePacket(this.aquaTeam));
        }
    }

    /**
     * Plays a sound attached to the player entity and sends it only on this player's connection,
     * so nearby players do not hear it; the random long fills the packet's seed.
     */
    private static void sendPrivateSound(ServerPlayer player, SoundEvent sound, float volume, float pitch) {
        player.connection.send(new ClientboundSoundEntityPacket(
            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound),
            SoundSource.PLAYERS,
            player,
            volume,
            pitch,
            player.getRandom().nextLong()
        ));
    }
}
