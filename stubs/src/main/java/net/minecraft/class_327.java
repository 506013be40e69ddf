// Stand-in of Minecraft 1.20.1's TextRenderer (class_327): 6 pixels a character; world text is a line in the draw log.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import standin.DrawLog;

public class class_327 {
    public int method_1727(String text) { return text.length() * 6; }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 consumers, class_6415 layerType, int backgroundColor, int light) {
        Vector3f at = matrix.transformPosition(x, y, 0f, new Vector3f());
        DrawLog.add(String.format("text \"%s\" %.2f %.2f %.2f %08x", text, at.x, at.y, at.z, color));
        return (int) x + method_1727(text);
    }

    public enum class_6415 {
        field_33994
    }
}
