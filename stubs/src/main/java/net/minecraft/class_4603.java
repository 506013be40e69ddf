// Stand-in of Minecraft 1.20.1's InGameOverlayRenderer (class_4603): renderFireOverlay is a mixin target.
package net.minecraft;

import standin.DrawLog;

public final class class_4603 {
    private class_4603() {}

    public static void method_23070(class_310 client, class_4587 matrices) {
        DrawLog.add("fire overlay");
    }
}
