/*
 * Defines the "white_magic_set_page" network payload, holding one int page. The codec moves that
 * value through the accessor on write and the constructor on read, and no range check on page
 * happens here.
 */
package caltanix.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import caltanix.SpellstormAscension;

public record WhiteMagicSetPagePayload(int page) implements class_8710 {
    public static final class_8710.class_9154<WhiteMagicSetPagePayload> ID = new class_8710.class_9154<>(class_2960.method_60655(SpellstormAscension.MOD_ID, "white_magic_set_page"));

    public static final class_9139<class_9129, WhiteMagicSetPagePayload> CODEC = class_9139.method_56434(
            class_9135.field_48550,
            WhiteMagicSetPagePayload::page,
            WhiteMagicSetPagePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
