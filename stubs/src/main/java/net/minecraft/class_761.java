// Stand-in of Minecraft 1.20.1's WorldRenderer (class_761): a box outline is a line in the draw log, camera-relative.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import standin.DrawLog;

public final class class_761 {
    private class_761() {}

    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box,
                                    float red, float green, float blue, float alpha) {
        // The vertex consumer is ignored and no lines are drawn; Minecraft emits the box's twelve
        // edges into it.
        Matrix4f m = matrices.method_23760().method_23761();
        Vector3f min = m.transformPosition((float) box.field_1323, (float) box.field_1322, (float) box.field_1321, new Vector3f());
        Vector3f max = m.transformPosition((float) box.field_1320, (float) box.field_1325, (float) box.field_1324, new Vector3f());
        DrawLog.add(String.format("box %.2f %.2f %.2f %.2f %.2f %.2f rgba %.2f %.2f %.2f %.2f",
                min.x, min.y, min.z, max.x, max.y, max.z, red, green, blue, alpha));
    }
}
