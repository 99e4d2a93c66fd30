// Stand-in for Minecraft's MobEffects: the effects that the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
	public static final Holder<MobEffect> BLINDNESS = Holder.direct(new MobEffect());
}
