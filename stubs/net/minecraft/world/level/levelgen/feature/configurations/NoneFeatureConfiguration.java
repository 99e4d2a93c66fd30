// Stand-in for Minecraft's NoneFeatureConfiguration: the empty feature configuration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.MapCodec;

public class NoneFeatureConfiguration {
	public static final MapCodec<NoneFeatureConfiguration> CODEC = new MapCodec<>();
	public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
}
