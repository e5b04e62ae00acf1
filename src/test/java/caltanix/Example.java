package caltanix;

import host.Game;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Plays the host: boots the mod through fabric.mod.json and prints what it registered. */
public final class Example {
    public static void main(String[] args) {
        Game game = new Game();
        print("items", class_7923.field_41178.ids().stream().map(class_2960::toString).toList());
        print("blocks", class_7923.field_41175.ids().stream().filter(id -> id.method_12836().equals(SpellstormAscension.MOD_ID)).map(class_2960::toString).toList());
        print("sounds", class_7923.field_41172.ids().stream().map(class_2960::toString).toList());
        print("entity types", class_7923.field_41177.ids().stream().map(class_2960::toString).toList());
        for (class_5321<class_1761> tab : java.util.List.of(class_7706.field_41060, class_7706.field_41062, class_7706.field_40743, class_7706.field_40195)) {
            print("tab " + tab.method_29177().method_12832(), class_1761.buildEntries(tab).stream().map(Object::toString).toList());
        }
    }

    private static void print(String what, java.util.List<String> entries) {
        System.out.println(what + ": " + String.join(", ", entries));
    }
}
