/*
 * Registers one sound event in the sound-event registry, using the same mod identifier as the
 * registry key and as the sound's id. Registration happens in the static initializer, so it runs
 * once, the first time the class is initialised.
 */
package caltanix.boss;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import caltanix.SpellstormAscension;

public final class RailbreakerSounds {
    private RailbreakerSounds() {}

    public static final class_3414 RAILBREAKER_CARTACLYSM =
        class_2378.method_10230(
            class_7923.field_41172,
            class_2960.method_60655(SpellstormAscension.MOD_ID, "railbreaker_cartaclysm"),
            class_3414.method_47908(class_2960.method_60655(SpellstormAscension.MOD_ID, "railbreaker_cartaclysm"))
        );

    public static void init() {
        // Touch this class during mod init to ensure sound event is registered.
    }
}
