// Stand-in of Minecraft 1.20.1's BowItem (class_1753).
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753() {
        super(false);
    }

    /** Pull progress after the given draw ticks: (f² + 2f) / 3 with f = ticks / 20, at most 1. */
    public static float method_7722(int useTicks) {
        float f = useTicks / 20.0f;
        f = (f * f + f * 2.0f) / 3.0f;
        return Math.min(f, 1.0f);
    }

    @Override public int method_7881(class_1799 stack) { return 72000; }
}
