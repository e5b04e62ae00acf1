// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    /**
     * Wraps the key itself; the game looks up its registered damage type.
     */
    public class_1282 method_48795(class_5321<class_8110> key) {
        return new class_1282(key, null);
    }

    public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) {
        return new class_1282(key, attacker);
    }
}
