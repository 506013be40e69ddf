// Stand-in of Minecraft 1.20.1's BufferBuilder (class_287): each finished vertex is a line in the draw log, in camera-relative coordinates.
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import standin.DrawLog;

public class class_287 implements class_4588 {
    private final String kind;
    private final Vector3f position = new Vector3f();
    private final float[] color = new float[4];

    public class_287(String kind) {
        this.kind = kind;
    }

    /**
     * Ignores mode and format, since nothing is buffered and vertices go straight to the log.
     */
    public void method_1328(class_293.class_5596 drawMode, class_293 format) {
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        matrix.transformPosition(x, y, z, position);
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
        return this;
    }

    /**
     * The normal is dropped, unlike the game.
     */
    @Override
    public class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
        return this;
    }

    @Override
    public void method_1344() {
        DrawLog.add(String.format("%s vertex %.2f %.2f %.2f rgba %.2f %.2f %.2f %.2f", kind,
                position.x, position.y, position.z, color[0], color[1], color[2], color[3]));
    }
}
