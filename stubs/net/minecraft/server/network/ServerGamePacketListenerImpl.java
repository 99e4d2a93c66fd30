// Stand-in for Minecraft's ServerGamePacketListenerImpl: keeps the packets sent to a player, in order.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

public class ServerGamePacketListenerImpl {
	public final List<Object> sent = new ArrayList<>();

	public void send(Object packet) {
		sent.add(packet);
	}
}
