// Stand-in for Minecraft's StructureTemplate (class_3499): blocks at template positions, placed rotated about the template origin.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3499 {
    private final List<BlockInfo> blocks = new ArrayList<>();

    void add(class_2338 pos, class_2680 state) {
        blocks.add(new BlockInfo(pos, state));
    }

    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) {
        for (BlockInfo block : blocks) {
            int x = block.pos().method_10263(), y = block.pos().method_10264(), z = block.pos().method_10260();
            // Mirror, pivot and flags are ignored; the game's template applies the mirror and
            // rotates about the given pivot.
            class_2338 rotated = switch (placementData.getRotation()) {
                case field_11463 -> new class_2338(-z, y, x);
                case field_11464 -> new class_2338(-x, y, -z);
                case field_11465 -> new class_2338(z, y, -x);
                case field_11467 -> block.pos();
            };
            world.method_8501(rotated.method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260()), block.state());
        }
        return !blocks.isEmpty();
    }

    private record BlockInfo(class_2338 pos, class_2680 state) {
    }
}
