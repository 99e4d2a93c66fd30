/*
 * Registers the mod's items into the built-in item registry as static fields. Every registration
 * runs once, in declaration order, when the class is first initialized, and calling initialize is
 * enough to trigger that. Each item is paired with a vanilla item that Polymer shows clients: the
 * plain materials use BaseItem and the four discs use SimplePolymerItem, playing the mod's jukebox
 * songs. registerBlockItem builds block items the same way, and initialize adds the twelve items
 * to the Ingredients creative tab.
 */
package com.jalretia.orescape.items;

import com.jalretia.orescape.Orescape;

import eu.pb4.polymer.core.api.block.PolymerBlock;
import eu.pb4.polymer.core.api.item.PolymerBlockItem;
import eu.pb4.polymer.core.api.item.SimplePolymerItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ModItems {
    /**
     * The song keys are declared above the disc fields because static fields initialize in textual
     * order; placed below them, the discs would read null keys.
     */
    public static final ResourceKey<JukeboxSong> JUNGLED_SONG = ResourceKey.create(
        Registries.JUKEBOX_SONG,
        Orescape.id("jungled")
    );

    public static final ResourceKey<JukeboxSong> HALLOW_SONG = ResourceKey.create(
        Registries.JUKEBOX_SONG,
        Orescape.id("hallow")
    );

    public static final ResourceKey<JukeboxSong> SPELUNK_SONG = ResourceKey.create(
        Registries.JUKEBOX_SONG,
        Orescape.id("spelunk")
    );

    public static final ResourceKey<JukeboxSong> GRAPE_SONG = ResourceKey.create(
        Registries.JUKEBOX_SONG,
        Orescape.id("grape")
    );

    /**
     * Sets the key on the properties before the factory runs, since the item is built from those
     * properties, then registers the item and returns it for the static field.
     */
    public static Item register(
        ResourceKey<Item> itemKey,
        Function<Item.Properties, Item> itemFactory,
        Item.Properties properties
    ) {
        Item item = itemFactory.apply(properties.setId(itemKey));
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);
        return item;
    }

    public static final Item TOPAZ_GEM = register(ModItemIds.TOPAZ_GEM,
            properties -> new BaseItem(
                    properties,
                    Items.CLOCK
            ), new Item.Properties());

    public static final Item RUBY = register(ModItemIds.RUBY,
            properties -> new BaseItem(
                    properties,
                    Items.REDSTONE
            ), new Item.Properties());

    public static final Item MENDLITE = register(ModItemIds.MENDLITE,
            properties -> new BaseItem(
                    properties,
                    Items.ECHO_SHARD
            ), new Item.Properties());

    /**
     * The spyglass constructor takes the properties directly, and the item is limited to one per
     * stack.
     */
    public static final Item ECHO_SPYGLASS = register(ModItemIds.ECHO_SPYGLASS,
            EchoSpyglassItem::new,
            new Item.Properties().stacksTo(1));

    public static final Item HALLOW = register(ModItemIds.HALLOW,
            properties -> new BaseItem(
                    properties,
                    Items.AMETHYST_SHARD
            ), new Item.Properties());

    public static final Item DENSILITE = register(ModItemIds.DENSILITE,
            properties -> new BaseItem(
                    properties,
                    Items.DYE.pink()
            ), new Item.Properties());

    public static final Item SHARPLITE = register(ModItemIds.SHARPLITE,
            properties -> new BaseItem(
                    properties,
                    Items.FLINT
            ), new Item.Properties());

    public static final Item MALACHITE = register(ModItemIds.MALACHITE,
            properties -> new BaseItem(
                    properties,
                    Items.EMERALD
            ), new Item.Properties());

    /**
     * Each disc is shown to clients as music disc 13; the song key given to jukeboxPlayable
     * decides what a jukebox plays.
     */
    public static final Item RUBY_DISC = register(ModItemIds.RUBY_DISC,
            properties -> new SimplePolymerItem(properties, Items.MUSIC_DISC_13, true),
            new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(JUNGLED_SONG)
    );

    public static final Item HALLOW_DISC = register(ModItemIds.HALLOW_DISC,
            properties -> new SimplePolymerItem(properties, Items.MUSIC_DISC_13, true),
            new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(HALLOW_SONG)
    );

    public static final Item SHARPLITE_DISC = register(ModItemIds.SHARPLITE_DISC,
            properties -> new SimplePolymerItem(properties, Items.MUSIC_DISC_13, true),
            new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(SPELUNK_SONG)
    );

    public static final Item MENDLITE_DISC = register(ModItemIds.MENDLITE_DISC,
            properties -> new SimplePolymerItem(properties, Items.MUSIC_DISC_13, true),
            new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(GRAPE_SONG)
    );

    /**
     * Picks the vanilla item clients see for a block's item: stone by default, or for a Polymer
     * block, the item of the block its default state is shown as.
     */
    public static Item registerBlockItem(ResourceKey<Item> itemKey, Block block) {
            Item fallback = Items.STONE;
            if (block instanceof PolymerBlock polymerBlock) {
                // Called once, at registration, with a null context, so the fallback is fixed for
                // the item's lifetime.
                BlockState polymerState = polymerBlock.getPolymerBlockState(block.defaultBlockState(), null);
                fallback = polymerState.getBlock().asItem();
            }
            // The copy is needed because a lambda may only capture effectively final locals.
            Item finalFallback = fallback;
            // useBlockDescriptionPrefix gives the item the block's translation key.
            return ModItems.register(
                    itemKey,
                    properties -> new PolymerBlockItem(block, properties, finalFallback, true),
                    new Item.Properties().useBlockDescriptionPrefix()
            );
    }

    public static void initialize() {
        // Registers a listener, so the items are added in this order each time the Ingredients
        // tab's contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register(creativeTab -> {
            creativeTab.accept(TOPAZ_GEM);
            creativeTab.accept(RUBY);
            creativeTab.accept(MENDLITE);
            creativeTab.accept(ECHO_SPYGLASS);
            creativeTab.accept(HALLOW);
            creativeTab.accept(DENSILITE);
            creativeTab.accept(SHARPLITE);
            creativeTab.accept(MALACHITE);
            creativeTab.accept(RUBY_DISC);
            creativeTab.accept(HALLOW_DISC);
            creativeTab.accept(SHARPLITE_DISC);
            creativeTab.accept(MENDLITE_DISC);
        });
    }
}
