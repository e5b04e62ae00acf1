// Stand-in for Minecraft's MinecraftServer: its worlds, its commands, and the server tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final List<class_3218> worlds = new ArrayList<>();
    private final CommandDispatcher<class_2168> commandDispatcher = new CommandDispatcher<>();

    /** Starting the server registers its commands, as the game does. */
    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(commandDispatcher, new class_7157() {
        }, class_2170.class_5364.INTEGRATED);
    }

    public class_3218 createWorld() {
        class_3218 world = new class_3218(this);
        worlds.add(world);
        return world;
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return commandDispatcher;
    }

    public class_3222 getPlayer(UUID uuid) {
        for (class_3218 world : worlds) {
            for (class_3222 player : world.method_18456()) {
                if (player.method_5667().equals(uuid)) return player;
            }
        }
        return null;
    }

    /**
     * Runs the task at once; the game queues it for the server thread when called off it.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Fires only END_WORLD_TICK, not Fabric's start or server tick events.
     */
    public void tick() {
        for (class_3218 world : worlds) {
            world.tick();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
    }
}
