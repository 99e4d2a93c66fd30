/*
 * Builds and holds the item registry keys for the mod's items, each with the identifier
 * Orescape.id returns for its path; ModItems registers its items under these keys.
 */
package com.jalretia.orescape.items;

import com.jalretia.orescape.Orescape;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItemIds {
    /**
     * Makes a key in the item registry from a path such as "ruby". It only names the item and
     * registers nothing.
     */
    public static ResourceKey<Item> create(String name) {
        return ResourceKey.create(Registries.ITEM, Orescape.id(name));
    }

    public static final ResourceKey<Item> TOPAZ_GEM = create("topaz_gem");
    public static final ResourceKey<Item> RUBY = create("ruby");
    public static final ResourceKey<Item> MENDLITE = create("mendlite");
    public static final ResourceKey<Item> ECHO_SPYGLASS = create("echo_spyglass");
    public static final ResourceKey<Item> HALLOW = create("hallow");
    public static final ResourceKey<Item> DENSILITE = create("densilite");
    public static final ResourceKey<Item> SHARPLITE = create("sharplite");
    public static final ResourceKey<Item> MALACHITE = create("malachite");
    public static final ResourceKey<Item> RUBY_DISC = create("ruby_disc");
    public static final ResourceKey<Item> HALLOW_DISC = create("hallow_disc");
    public static final ResourceKey<Item> SHARPLITE_DISC = create("sharplite_disc");
    public static final ResourceKey<Item> MENDLITE_DISC = create("mendlite_disc");
}
