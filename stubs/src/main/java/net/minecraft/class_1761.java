// Stand-in for Minecraft's ItemGroup (class_1761) and its Entries (class_7704): building a tab fires Fabric's modify event.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private class_1761() {
    }

    public static List<class_1799> buildEntries(class_5321<class_1761> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.getStacks();
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
