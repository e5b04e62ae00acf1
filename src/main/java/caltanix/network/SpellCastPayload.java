/*
 * Defines a network payload carrying one int, spellOrdinal, identified under the mod's namespace
 * as "spell_cast". Its stream codec writes and reads that single int, so both sides rebuild an
 * equal record.
 */
package caltanix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import caltanix.SpellstormAscension;

public record SpellCastPayload(int spellOrdinal) implements class_8710 {
    public static final class_8710.class_9154<SpellCastPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(SpellstormAscension.MOD_ID, "spell_cast"));

    /**
     * The codec pairs an integer field codec with the accessor for encoding and with the canonical
     * constructor for decoding.
     */
    public static final class_9139<class_9129, SpellCastPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550,
            SpellCastPayload::spellOrdinal,
            SpellCastPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
