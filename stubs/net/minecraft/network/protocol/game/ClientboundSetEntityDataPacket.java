// Stand-in for Minecraft's ClientboundSetEntityDataPacket: an entity's changed synced values.
package net.minecraft.network.protocol.game;

import java.util.List;

import net.minecraft.network.syncher.SynchedEntityData;

public record ClientboundSetEntityDataPacket(int id, List<SynchedEntityData.DataValue<?>> packedItems) {
}
