// Stand-in for Fabric API's PacketContext: what Polymer knows of the client a packet goes to.
package net.fabricmc.fabric.api.networking.v1.context;

public interface PacketContext {
}
