// Stand-in of Minecraft 1.20.1's Keyboard (class_309): GLFW key and char events, to the open screen or else to key bindings.
package net.minecraft;

public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    /** action: 1 press, 0 release. */
    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        if (client.field_1755 != null) {
            // Releases are dropped here; the game sends them to keyReleased.
            if (action == 1) client.field_1755.method_25404(key, scancode, modifiers);
            return;
        }
        class_304.method_1416(key, action != 0);
        if (action == 1) class_304.method_1420(key);
    }

    public void method_1457(long window, int codePoint, int modifiers) {
        if (client.field_1755 != null) client.field_1755.method_25400((char) codePoint, modifiers);
    }
}
