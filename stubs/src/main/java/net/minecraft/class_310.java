// Stand-in for Minecraft's MinecraftClient (class_310): the one client, its player and its open screen.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private MinecraftServer server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Opens a screen at the game's scaled size, 427 x 240, and runs its init; null closes it. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void joinServer(MinecraftServer server, class_746 player) {
        this.server = server;
        this.field_1724 = player;
    }
}
