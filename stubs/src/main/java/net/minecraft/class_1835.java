// Stand-in of Minecraft 1.20.1's TridentItem (class_1835).
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835() {
        super(false);
    }

    @Override public int method_7881(class_1799 stack) { return 72000; }
}
