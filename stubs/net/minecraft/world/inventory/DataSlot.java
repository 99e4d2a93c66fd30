// Stand-in for Minecraft's DataSlot: an int synced to the menu's client.
package net.minecraft.world.inventory;

public class DataSlot {
	private int value;

	public static DataSlot standalone() {
		return new DataSlot();
	}

	public int get() {
		return value;
	}

	public void set(int value) {
		this.value = value;
	}
}
