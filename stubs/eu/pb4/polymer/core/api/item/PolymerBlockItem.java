// Stand-in for Polymer's PolymerBlockItem: a block's item, shown to clients as the given vanilla item.
package eu.pb4.polymer.core.api.item;

import net.minecraft.world.level.block.Block;

public class PolymerBlockItem extends SimplePolymerItem {
	private final Block block;

	public PolymerBlockItem(Block block, Properties properties, net.minecraft.world.item.Item polymerItem, boolean useModel) {
		super(properties, polymerItem, useModel);
		this.block = block;
	}
}
