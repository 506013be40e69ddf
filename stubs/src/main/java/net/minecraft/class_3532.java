// Stand-in of Minecraft 1.20.1's MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    /** Wraps degrees into [-180, 180). */
    public static double method_15338(double degrees) {
        double d = degrees % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    public static float method_15393(float degrees) {
        return (float) method_15338(degrees);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
