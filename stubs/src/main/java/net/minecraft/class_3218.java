// Stand-in for Minecraft's ServerWorld (class_3218): counts the particles it is asked to show.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_3485 structureTemplateManager = new class_3485();
    private int particlesShown;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particlesShown += count;
        // Counts every player in the world however far away; the game counts only players near
        // enough to be sent the particles.
        return method_18456().size();
    }

    public int getParticlesShown() {
        return particlesShown;
    }

    public class_3485 method_14183() {
        return structureTemplateManager;
    }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : getEntities()) {
            if (entity instanceof class_3222 player) players.add(player);
        }
        return players;
    }
}
