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

    @Override
    public void method_6078(class_1282 damageSource) {
        // The game's player runs its own death handling here and does not call up to class_1309's.
        method_32317(0);
    }

    /** The boss bars this player's client shows. */
    public Set<class_1259> getBossBars() {
        return bossBars;
    }
}
