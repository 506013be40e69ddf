// Stand-in of Minecraft 1.20.1's Entity (class_1297): position, motion, look and box; a tick moves it by its velocity.
package net.minecraft;

import java.util.UUID;

/**
 * Unlike the game's Entity, a tick here moves the position straight by the velocity, with no
 * collision, gravity or drag, and the velocity never changes.
 */
public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final float width;
    private final float height;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private float yaw;
    private boolean onGround;
    private boolean sprinting;

    protected class_1297(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public UUID method_5667() { return uuid; }
    public String method_5820() { return uuid.toString(); }

    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_2338 method_24515() { return class_2338.method_49638(pos); }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    /** The stand-in's entities look level. */
    public float method_36455() { return 0f; }

    /** Unit look vector from pitch and yaw: yaw 0 looks toward +Z, yaw 90 toward -X. */
    public class_243 method_5828(float tickDelta) {
        // The tickDelta argument is ignored here, while the game interpolates pitch and yaw
        // between ticks.
        double p = Math.toRadians(method_36455());
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public float method_5751() { return height * 0.85f; }
    public class_243 method_33571() { return pos.method_1031(0, method_5751(), 0); }
    public float method_17681() { return width; }
    public float method_17682() { return height; }

    public class_238 method_5829() {
        double half = width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + height, pos.field_1350 + half);
    }

    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    /** isGlowing: a mixin target; nothing glows in the stand-in. */
    public boolean method_5851() { return false; }

    /** getTeamColorValue: a mixin target. */
    public int method_22861() { return 0xFFFFFF; }

    public void method_5773() {
        pos = pos.method_1019(velocity);
    }
}
