// Stand-in of Minecraft 1.20.1's VertexConsumer (class_4588).
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);
    class_4588 method_22915(float red, float green, float blue, float alpha);
    class_4588 method_23763(Matrix3f matrix, float x, float y, float z);
    void method_1344();
}
