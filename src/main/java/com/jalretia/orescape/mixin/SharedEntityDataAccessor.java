/*
 * Exposes the static DATA_SHARED_FLAGS_ID key of Entity; Mixin replaces the method body, so the
 * AssertionError is reached only if the accessor is not applied.
 */
package com.jalretia.orescape.mixin;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface SharedEntityDataAccessor {
    @Accessor("DATA_SHARED_FLAGS_ID")
    static EntityDataAccessor<Byte> orescape$getSharedFlagsAccessor() {
        throw new AssertionError();
    }
}
