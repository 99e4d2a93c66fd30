/*
 * Hook that ModBlocks.register calls with a block's model id before registration.
 */
package com.jalretia.orescape.blocks;

import net.minecraft.resources.Identifier;

public interface OrescapeTexturedBlock {
	void initializePolymerModel(Identifier model);
}
