// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_3222 extends class_1657 {
    private final Set<class_1259> bossBars = new LinkedHashSet<>();

    public class_3222(class_3218 world, UUID uuid) {
        super(world, uuid);
    }

    /** The boss bars this player's client shows. */
    public Set<class_1259> getBossBars() {
        return bossBars;
    }
}
