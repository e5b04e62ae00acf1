// Stand-in for Minecraft's AbstractBlock (class_4970) with its Settings (class_2251) and AbstractBlockState (class_4971).
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        class_5321<class_2248> key;
        float hardness;
        float resistance;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> registryKey) {
            this.key = registryKey;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 getBlock() {
            return block;
        }

        public boolean method_27852(class_2248 block) {
            return this.block == block;
        }

        public boolean method_26215() {
            // Only this one block counts; the game counts every block whose settings mark it as
            // air, several blocks in all.
            return block == class_2246.field_10124;
        }

        @Override
        public String toString() {
            return block.toString();
        }
    }
}
