// Stand-in for Minecraft's Feature: a feature type that places blocks into a level.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Feature<FC> {
	// The game's ore feature type, so that data can name it; placing ores is the game's work.
	public static final Feature<?> ORE = Registry.register(BuiltInRegistries.FEATURE, Identifier.withDefaultNamespace("ore"),
			new Feature<Object>(new MapCodec<>()) {
				@Override
				public boolean place(FeaturePlaceContext<Object> context) {
					throw new UnsupportedOperationException("minecraft:ore is placed by the game");
				}
			});

	public Feature(MapCodec<FC> codec) {
	}

	public abstract boolean place(FeaturePlaceContext<FC> context);

	protected void setBlock(WorldGenLevel level, BlockPos pos, BlockState state) {
		level.setBlock(pos, state, 3);
	}

	public static boolean isAdjacentToAir(Function<BlockPos, BlockState> states, BlockPos pos) {
		for (Direction direction : Direction.values()) {
			if (states.apply(pos.relative(direction)).isAir()) {
				return true;
			}
		}
		return false;
	}
}
