// Stand-in of Minecraft 1.20.1's KeyBinding (class_304): held or not, and the presses not yet handled.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /** Every binding made; stand-in only, so that a key code reaches them. */
    public static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** setKeyPressed, by GLFW key code. */
    public static void method_1416(int code, boolean pressed) {
        for (class_304 binding : ALL) if (binding.code == code) binding.pressed = pressed;
    }

    /** onKeyPressed, by GLFW key code. */
    public static void method_1420(int code) {
        for (class_304 binding : ALL) if (binding.code == code) binding.timesPressed++;
    }
}
