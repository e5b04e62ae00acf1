/*
 * Defines the "white_magic_cast" network payload, carrying a single int named spellOrdinal. Its
 * codec encodes that int through the accessor and decodes it straight into the record constructor.
 */
package caltanix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import caltanix.SpellstormAscension;

public record WhiteMagicCastPayload(int spellOrdinal) implements class_8710 {
    public static final class_8710.class_9154<WhiteMagicCastPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(SpellstormAscension.MOD_ID, "white_magic_cast"));

    public static final class_9139<class_9129, WhiteMagicCastPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550,
            WhiteMagicCastPayload::spellOrdinal,
            WhiteMagicCastPayload::new
    );

    /**
     * Returns the one static ID, so every instance reports the same payload type.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
