/*
 * A block type that adds nothing to its parent and passes its settings straight through.
 */
package caltanix.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class MagikaOreBlock extends class_2248 {
    public MagikaOreBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
