// The host's part: a single-player game (server, world, player, client twin) on the booted mod, and the player's actions.
package host;

import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class Game {
    private static final class_5321<class_2378<class_52>> LOOT_TABLE = class_5321.ofRegistry(class_2960.method_60656("loot_table"));

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;
    public final class_638 clientWorld = new class_638();
    public final class_746 clientPlayer;
    public final class_310 client = class_310.method_1551();

    /** Boots the mod (once per run), starts a server with one world and joins a new player to it. */
    public Game() {
        Loader.boot();
        server = new MinecraftServer();
        world = server.createWorld();
        UUID uuid = UUID.randomUUID();
        player = new class_3222(world, uuid);
        clientPlayer = new class_746(clientWorld, uuid);
        world.method_8649(player);
        clientWorld.method_8649(clientPlayer);
        client.joinServer(server, clientPlayer);
        client.method_1507(null);
    }

    /** Puts a stack of the item in the player's main hand. */
    public void hold(class_1792 item) {
        player.setStackInHand(class_1268.field_5808, new class_1799(item));
    }

    /** What the server tells the client: the XP level and the inventory. */
    private void syncClient() {
        clientPlayer.field_7520 = player.field_7520;
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            clientPlayer.method_31548().setStack(slot, stack.method_7960() ? class_1799.field_8037 : new class_1799(stack.method_7909(), stack.method_7947()));
        }
    }

    /** Right-click with the main hand: the item is used on the client, then on the server, unless it is on cooldown. */
    public class_1269 rightClick() {
        syncClient();
        class_1799 held = player.method_6047();
        if (held.method_7960() || player.method_7357().isCoolingDown(held)) return class_1269.field_5811;
        clientPlayer.method_6047().method_7909().method_7836(clientWorld, clientPlayer, class_1268.field_5808);
        return held.method_7909().method_7836(world, player, class_1268.field_5808);
    }

    /** Draws the open screen with the mouse at the given point and returns what was drawn. */
    public class_332 render(int mouseX, int mouseY) {
        syncClient();
        class_332 context = new class_332();
        client.field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        return context;
    }

    public class_4185 button(String label) {
        for (class_364 child : client.field_1755.method_25396()) {
            if (child instanceof class_4185 button && button.getMessage().getString().equals(label)) return button;
        }
        throw new IllegalArgumentException("No button '" + label + "' on " + client.field_1755);
    }

    /** Draws the screen with the mouse over the button and returns the tooltip shown, or null. */
    public String hover(String label) {
        class_4185 button = button(label);
        class_332 context = render(button.getX() + 1, button.method_46427() + 1);
        return context.getTooltip() == null ? null : context.getTooltip().getString();
    }

    /** Clicks the button; a click on a disabled button does nothing. Returns whether it was pressed. */
    public boolean press(String label) {
        syncClient();
        class_4185 button = button(label);
        return client.field_1755.mouseClicked(button.getX() + 1, button.method_46427() + 1, 0);
    }

    public <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world, null);
        entity.method_23327(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Runs a command typed by a source at the player's position with the given permission level. */
    public class_2168 command(String command, int permissionLevel) throws CommandSyntaxException {
        class_2168 source = new class_2168(world, player.method_19538(), permissionLevel);
        server.getCommandDispatcher().execute(command, source);
        return source;
    }

    /** Loads a loot table by id as Fabric API does: the MODIFY event gets the table's builder. */
    public static class_52 loadLootTable(String id) {
        Loader.boot();
        class_5321<class_52> key = class_5321.method_29179(LOOT_TABLE, class_2960.parse(id));
        class_52.class_53 builder = new class_52.class_53();
        LootTableSource source = key.method_29177().method_12836().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.MOD;
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, null);
        return builder.build();
    }
}
