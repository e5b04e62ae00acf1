/*
 * Defines the "white_magic_cast_page" network payload, which carries two ints: a page and an index
 * within that page. It is serialized by a stream codec built from two field codecs.
 */
package caltanix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import caltanix.SpellstormAscension;

public record WhiteMagicCastByPageIndexPayload(int page, int indexInPage) implements class_8710 {
    public static final class_8710.class_9154<WhiteMagicCastByPageIndexPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(SpellstormAscension.MOD_ID, "white_magic_cast_page"));

    /**
     * Fields are written page first, then indexInPage, and read back in that same order into the
     * constructor, so swapping the pairs would change the wire layout.
     */
    public static final class_9139<class_9129, WhiteMagicCastByPageIndexPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550,
            WhiteMagicCastByPageIndexPayload::page,
            class_9135.field_48550,
            WhiteMagicCastByPageIndexPayload::indexInPage,
            WhiteMagicCastByPageIndexPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
