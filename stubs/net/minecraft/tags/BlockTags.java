// Stand-in for Minecraft's BlockTags: the block tags that the mod uses, holding the vanilla blocks here.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
	public static final TagKey<Block> LEAVES = new TagKey<>(Identifier.withDefaultNamespace("leaves"), Blocks.OAK_LEAVES);
	public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = new TagKey<>(
			Identifier.withDefaultNamespace("deepslate_ore_replaceables"), Blocks.DEEPSLATE, Blocks.TUFF);
}
