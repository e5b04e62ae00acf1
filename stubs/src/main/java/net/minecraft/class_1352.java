// Stand-in for Minecraft's Goal (class_1352): recorded; only target goals act (no pathfinding here).
package net.minecraft;

public abstract class class_1352 {
    public void tick() {
    }
}
