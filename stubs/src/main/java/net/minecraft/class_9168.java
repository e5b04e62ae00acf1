// Stand-in for Minecraft's SpawnLocation (class_9168).
package net.minecraft;

public interface class_9168 {
    boolean isSpawnPositionOk(class_5425 world, class_2338 pos, class_1299<?> type);
}
