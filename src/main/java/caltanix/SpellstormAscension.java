/*
 * Sets up the mod at startup by registering four items and two blocks, each block with a matching
 * item under the same id, and then calling the other subsystems' init methods. It registers four
 * client-to-server payload types with server receivers, which re-check the payload data and the
 * held wand on the server thread before calling SpellCaster or WhiteMagicCaster. It also places
 * the items in creative item groups and appends two pools to every loot table whose path contains
 * "chests". Screens open through Runnable callbacks that the client initializer installs, so this
 * class never refers to the screen classes.
 */
package caltanix;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_219;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2389;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import caltanix.block.MagikaOreBlock;
import caltanix.boss.GiantSpawnerSanctumSpawner;
import caltanix.boss.RailbreakerCommands;
import caltanix.boss.RailbreakerSounds;
import caltanix.boss.RailbreakerSpawner;
import caltanix.boss.SpellstormBossRegistry;
import caltanix.item.MagicTrackerItem;
import caltanix.item.MagikaIngotItem;
import caltanix.item.SpellstormAscensionItem;
import caltanix.item.WhiteMagicWandItem;
import caltanix.mob.BlackMageRegistry;
import caltanix.network.SpellCastPayload;
import caltanix.network.WhiteMagicCastByPageIndexPayload;
import caltanix.network.WhiteMagicCastPayload;
import caltanix.network.WhiteMagicSetPagePayload;
import caltanix.spell.Spell;
import caltanix.spell.SpellCaster;
import caltanix.spell.WhiteMagicCaster;
import caltanix.spell.WhiteMagicSpell;
import caltanix.util.WhiteMagicPages;

public class SpellstormAscension implements ModInitializer {
    /**
     * MOD_ID is the namespace of every id registered below and also the logger name.
     */
    public static final String MOD_ID = "spellstorm-ascension-qv6w55qv";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * These are assigned only in onInitialize and stay null before it runs, so code reading them
     * must run after initialization.
     */
    public static class_1792 SPELLSTORM_ASCENSION_ITEM;
    public static class_1792 WHITE_MAGIC_WAND_ITEM;
    public static class_1792 MAGIKA_INGOT_ITEM;
    public static class_1792 MAGIC_TRACKER_ITEM;
    public static class_2248 MAGIKA_ORE_BLOCK;
    public static class_2248 MAGIKA_BAR_BLOCK;

    /**
     * These stay null unless SpellstormAscensionClient sets them, and in that case openSpellScreen
     * and openWhiteMagicScreen do nothing.
     */
    private static Runnable openSpellScreenCallback = null;
    private static Runnable openWhiteMagicScreenCallback = null;

    public static void setOpenSpellScreenCallback(Runnable r) {
        openSpellScreenCallback = r;
    }

    public static void setOpenWhiteMagicScreenCallback(Runnable r) {
        openWhiteMagicScreenCallback = r;
    }

    /**
     * The player argument is not used, because the callback opens the screen on the local client.
     */
    public static void openSpellScreen(class_1657 player) {
        if (openSpellScreenCallback != null) {
            openSpellScreenCallback.run();
        }
    }

    public static void openWhiteMagicScreen(class_1657 player) {
        if (openWhiteMagicScreenCallback != null) {
            openWhiteMagicScreenCallback.run();
        }
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Spellstorm Ascension Mod!");
        
        // Each item gets an id and a registry key built from it, and the key is put into the
        // settings before construction; registerItem sets it again.
        class_2960 itemId = class_2960.method_60655(MOD_ID, "caltanix");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        SPELLSTORM_ASCENSION_ITEM = registerItem(itemKey, settings -> new SpellstormAscensionItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

        class_2960 whiteWandId = class_2960.method_60655(MOD_ID, "white_magic_wand");
        class_5321<class_1792> whiteWandKey = class_5321.method_29179(class_7924.field_41197, whiteWandId);
        WHITE_MAGIC_WAND_ITEM = registerItem(whiteWandKey, settings -> new WhiteMagicWandItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(whiteWandKey).method_7889(1));

        class_2960 ingotId = class_2960.method_60655(MOD_ID, "magika_ingot");
        class_5321<class_1792> ingotKey = class_5321.method_29179(class_7924.field_41197, ingotId);
        MAGIKA_INGOT_ITEM = registerItem(ingotKey, MagikaIngotItem::new, new class_1792.class_1793().method_63686(ingotKey));

        class_2960 trackerId = class_2960.method_60655(MOD_ID, "magic_tracker_device");
        class_5321<class_1792> trackerKey = class_5321.method_29179(class_7924.field_41197, trackerId);
        MAGIC_TRACKER_ITEM = registerItem(trackerKey, settings -> new MagicTrackerItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(trackerKey).method_7889(1));

        class_2960 oreId = class_2960.method_60655(MOD_ID, "magika_ore");
        class_5321<class_2248> oreKey = class_5321.method_29179(class_7924.field_41254, oreId);
        // The block is built with its block registry key in its settings and then registered under
        // the same id in the item registry as a class_1747 wrapping the block.
        MAGIKA_ORE_BLOCK = class_2378.method_39197(
                class_7923.field_41175,
                oreKey,
                new MagikaOreBlock(class_4970.class_2251.method_9637().method_63500(oreKey).method_9629(3.0F, 3.0F))
        );
        class_2378.method_10230(class_7923.field_41178, oreId,
                new class_1747(MAGIKA_ORE_BLOCK, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, oreId))));

        class_2960 barId = class_2960.method_60655(MOD_ID, "magika_bar");
        class_5321<class_2248> barKey = class_5321.method_29179(class_7924.field_41254, barId);
        // The bar block uses class_2389 directly, with the same two 3.0F values as the ore.
        MAGIKA_BAR_BLOCK = class_2378.method_39197(
                class_7923.field_41175,
                barKey,
                new class_2389(class_4970.class_2251.method_9637().method_63500(barKey).method_9629(3.0F, 3.0F))
        );
        class_2378.method_10230(class_7923.field_41178, barId,
                new class_1747(MAGIKA_BAR_BLOCK, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, barId))));

        // These init calls run after the items and blocks above are registered, so any of them
        // that read these static fields find them set.
        RailbreakerSounds.init();
        SpellstormBossRegistry.init();
        BlackMageRegistry.init();
        RailbreakerSpawner.init();
        GiantSpawnerSanctumSpawner.init();
        RailbreakerCommands.init();

        // Each payload type is registered for client-to-server play before a receiver is added for
        // it, since Fabric needs the type in order to decode the packet.
        PayloadTypeRegistry.playC2S().register(SpellCastPayload.ID, SpellCastPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WhiteMagicCastPayload.ID, WhiteMagicCastPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WhiteMagicSetPagePayload.ID, WhiteMagicSetPagePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(WhiteMagicCastByPageIndexPayload.ID, WhiteMagicCastByPageIndexPayload.CODEC);
        // The receiver runs on the network thread, so the work is handed to the server thread with
        // execute before it touches the player or the world.
        ServerPlayNetworking.registerGlobalReceiver(SpellCastPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 serverPlayer = context.player();
                if (serverPlayer == null) return;
                Spell[] spells = Spell.values();
                // The ordinal comes from the client, so it is range-checked before indexing. With
                // 5 spells, only 0 to 4 pass, and -1 or 5 are dropped without a reply.
                if (payload.spellOrdinal() < 0 || payload.spellOrdinal() >= spells.length) return;
                Spell spell = spells[payload.spellOrdinal()];
                // The request is ignored unless one of the two stacks checked holds
                // SPELLSTORM_ASCENSION_ITEM, so the client's own choice alone never triggers a
                // cast.
                boolean hasWand = serverPlayer.method_6047().method_31574(SPELLSTORM_ASCENSION_ITEM)
                        || serverPlayer.method_6079().method_31574(SPELLSTORM_ASCENSION_ITEM);
                if (!hasWand) return;
                class_1937 world = serverPlayer.method_37908();
                // Casting needs a class_3218 world, so any other world type drops the request.
                if (world instanceof class_3218 serverWorld) {
                    SpellCaster.castSpell(serverWorld, serverPlayer, spell);
                }
            });
        });
        // The checks match the spell receiver, except that the ordinal is tested before the wand,
        // WHITE_MAGIC_WAND_ITEM is the item required, and the index goes into WhiteMagicSpell.
        ServerPlayNetworking.registerGlobalReceiver(WhiteMagicCastPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 serverPlayer = context.player();
                if (serverPlayer == null) return;
                WhiteMagicSpell[] spells = WhiteMagicSpell.values();
                if (payload.spellOrdinal() < 0 || payload.spellOrdinal() >= spells.length) return;
                boolean hasWand = serverPlayer.method_6047().method_31574(WHITE_MAGIC_WAND_ITEM)
                        || serverPlayer.method_6079().method_31574(WHITE_MAGIC_WAND_ITEM);
                if (!hasWand) return;
                class_1937 world = serverPlayer.method_37908();
                if (world instanceof class_3218 serverWorld) {
                    WhiteMagicCaster.cast(serverWorld, serverPlayer, spells[payload.spellOrdinal()]);
                }
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(WhiteMagicSetPagePayload.ID, (payload, context) -> {
            // Nothing to do on the server
        });
        ServerPlayNetworking.registerGlobalReceiver(WhiteMagicCastByPageIndexPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 serverPlayer = context.player();
                if (serverPlayer == null) return;
                boolean hasWand = serverPlayer.method_6047().method_31574(WHITE_MAGIC_WAND_ITEM)
                        || serverPlayer.method_6079().method_31574(WHITE_MAGIC_WAND_ITEM);
                if (!hasWand) return;
                // Here the client sends a page and a position on that page instead of an ordinal,
                // and a null result from WhiteMagicPages ends the request without a cast.
                WhiteMagicSpell spell = WhiteMagicPages.spellByPageIndex(payload.page(), payload.indexInPage());
                if (spell == null) return;
                class_1937 world = serverPlayer.method_37908();
                if (world instanceof class_3218 serverWorld) {
                    WhiteMagicCaster.cast(serverWorld, serverPlayer, spell);
                }
            });
        });

        // The three held items share one creative group, while the ingot, the ore and the bar each
        // go to a group of their own.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(SPELLSTORM_ASCENSION_ITEM);
            entries.method_45421(WHITE_MAGIC_WAND_ITEM);
            entries.method_45421(MAGIC_TRACKER_ITEM);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> entries.method_45421(MAGIKA_INGOT_ITEM));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> entries.method_45421(MAGIKA_ORE_BLOCK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> entries.method_45421(MAGIKA_BAR_BLOCK));

        LootTableEvents.MODIFY.register(new LootTableEvents.Modify() {
            @Override
            public void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries) {
                class_2960 id = key.method_29177();
                // The test is a substring match on the id path only, so tables from any namespace
                // whose path contains "chests" qualify.
                if (!id.method_12832().contains("chests")) return;

                // The ingot pool rolls between 1 and 3 times behind a 0.75 chance condition, and
                // the second pool adds a vanilla item with 1 to 2 rolls behind 0.25.
                class_55 magikaPool = class_55.method_347()
                        .method_352(class_5662.method_32462(1.0f, 3.0f))
                        .method_351(class_77.method_411(SpellstormAscension.MAGIKA_INGOT_ITEM))
                        .method_356(class_219.method_932(0.75f))
                        .method_355();
                // The pool is appended to the builder, so the table's existing pools stay in
                // place.
                tableBuilder.pool(magikaPool);

                class_55 xpPool = class_55.method_347()
                        .method_352(class_5662.method_32462(1.0f, 2.0f))
                        .method_351(class_77.method_411(class_1802.field_8287))
                        .method_356(class_219.method_932(0.25f))
                        .method_355();
                tableBuilder.pool(xpPool);
            }
        });
    }

    /**
     * The method is generic over the item subtype so that the caller gets the concrete type back.
     * The factory receives the settings with the key set, and its result is registered in the item
     * registry under that key.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}
