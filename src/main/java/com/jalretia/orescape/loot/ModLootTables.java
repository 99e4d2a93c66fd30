/*
 * Adds a densilite loot pool to the two trial chamber vault reward tables as they load. initialize
 * registers one loot-table callback that matches a table by its identifier path and appends a pool
 * from densilitePool, with a higher chance and a larger count range for the ominous table.
 */
package com.jalretia.orescape.loot;

import com.jalretia.orescape.items.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public final class ModLootTables {
    private static final String VAULT_REWARD = "chests/trial_chambers/reward";
    private static final String OMINOUS_VAULT_REWARD = "chests/trial_chambers/reward_ominous";

    public static void initialize() {
        LootTableEvents.MODIFY.register((key, table, source, registries) -> {
            // Tables whose source is not built-in are left unchanged.
            if (!source.isBuiltin()) {
                return;
            }

            // Only the path is compared, so a table with the same path in any namespace also
            // matches.
            String path = key.identifier().getPath();
            if (VAULT_REWARD.equals(path)) {
                table.withPool(densilitePool(0.75F, 1, 3));
            } else if (OMINOUS_VAULT_REWARD.equals(path)) {
                table.withPool(densilitePool(0.95F, 2, 5));
            }
        });
    }

    /**
     * The pool drops densilite with probability chance, e.g. 0.75, with a count drawn uniformly
     * between minimum and maximum, e.g. 1 to 3.
     */
    private static LootPool.Builder densilitePool(float chance, int minimum, int maximum) {
        return LootPool.lootPool()
            .when(LootItemRandomChanceCondition.randomChance(chance))
            .add(LootItem.lootTableItem(ModItems.DENSILITE)
                .apply(SetItemCountFunction.setCount(UniformGenerator.between(minimum, maximum))));
    }

    private ModLootTables() {
    }
}
