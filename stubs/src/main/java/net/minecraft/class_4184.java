// Stand-in of Minecraft 1.20.1's Camera (class_4184): a position and the rotation of a yaw and pitch.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private final class_243 pos;
    private final Quaternionf rotation;

    public class_4184(class_243 pos, float yaw, float pitch) {
        this.pos = pos;
        this.rotation = new Quaternionf().rotationYXZ((float) Math.toRadians(-yaw), (float) Math.toRadians(pitch), 0f);
    }

    public class_243 method_19326() { return pos; }
    public Quaternionf method_23767() { return rotation; }
}
