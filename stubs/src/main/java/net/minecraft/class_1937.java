// Stand-in for Minecraft's World (class_1937): entities in a list, blocks in a map (air elsewhere), a seeded random, a time counter.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    /**
     * Always seeded with 0, so every run draws the same numbers, while Minecraft seeds a world's
     * random unpredictably.
     */
    public final class_5819 field_9229 = class_5819.method_43049(0L);
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private long time;
    private int soundsPlayed;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public long method_8510() {
        return time;
    }

    public class_1266 method_8404(class_2338 pos) {
        // Gives a fresh default object whatever the position, unlike Minecraft, which works it out
        // from the time, the moon and the chunk.
        return new class_1266();
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.method_10062(), state);
        }
        return true;
    }

    /**
     * Sky counts as visible unless some stored block lies higher in the same column, whereas
     * Minecraft reads sky light.
     */
    public boolean method_8311(class_2338 pos) {
        for (class_2338 block : blocks.keySet()) {
            if (block.method_10263() == pos.method_10263() && block.method_10260() == pos.method_10260() && block.method_10264() > pos.method_10264()) {
                return false;
            }
        }
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        if (!field_9236) {
            for (class_1297 other : List.copyOf(entities)) {
                if (other == entity) continue;
                if (other instanceof class_3222 player) entity.method_5837(player);
                if (entity instanceof class_3222 player) other.method_5837(player);
            }
        }
        return true;
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
        if (!field_9236) {
            for (class_1297 other : List.copyOf(entities)) {
                if (other instanceof class_3222 player) entity.method_5742(player);
                if (entity instanceof class_3222 player) other.method_5742(player);
            }
        }
    }

    public List<class_1297> getEntities() {
        return Collections.unmodifiableList(entities);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            T cast = filter.method_31796(entity);
            if (cast != null && entity.method_5829().intersects(box) && predicate.test(cast)) found.add(cast);
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player) players.add(player);
        }
        return players;
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        // A negative limit squares to a positive range here, whereas Minecraft treats a negative
        // limit as no limit.
        double closestDistance = maxDistance * maxDistance;
        for (class_1657 player : method_18456()) {
            double distance = player.method_5858(entity);
            if (player.method_5805() && !player.method_7325() && distance < closestDistance) {
                closestDistance = distance;
                closest = player;
            }
        }
        return closest;
    }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only counts the call and plays nothing.
        soundsPlayed++;
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        soundsPlayed++;
    }

    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        soundsPlayed++;
    }

    public int getSoundsPlayed() {
        return soundsPlayed;
    }

    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.method_5773();
        }
    }
}
