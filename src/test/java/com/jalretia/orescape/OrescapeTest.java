/*
 * Checks that start-up registered the expected number of blocks, items, sound events and features
 * under the mod namespace. It also checks that the shared-flags accessor mixin returns the same
 * object as Entity's private DATA_SHARED_FLAGS_ID field, which the test reads by reflection.
 */
package com.jalretia.orescape;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jalretia.orescape.mixin.SharedEntityDataAccessor;

import java.lang.reflect.Field;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class OrescapeTest {
	@Test
	void startRegistersTheModsContentAndAppliesTheMixins() throws Exception {
		assertEquals(29, countOwn(BuiltInRegistries.BLOCK));
		assertEquals(41, countOwn(BuiltInRegistries.ITEM));
		assertEquals(6, countOwn(BuiltInRegistries.SOUND_EVENT));
		assertEquals(2, countOwn(BuiltInRegistries.FEATURE));

		Field flags = Entity.class.getDeclaredField("DATA_SHARED_FLAGS_ID");
		flags.setAccessible(true);
		// assertSame checks identity, so the accessor must return the field's own object and not
		// an equal copy.
		assertSame(flags.get(null), SharedEntityDataAccessor.orescape$getSharedFlagsAccessor());
	}

	/**
	 * Counts only identifiers whose namespace equals MOD_ID. Vanilla entries are skipped.
	 */
	private static long countOwn(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals(Orescape.MOD_ID)).count();
	}
}
