// Stand-in of Minecraft 1.20.1's ClickableWidget (class_339): a rectangle with a message; a click inside it is its own.
package net.minecraft;

public abstract class class_339 implements class_364 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public class_2561 method_25369() { return message; }
    public void method_25355(class_2561 message) { this.message = message; }

    /**
     * Any mouse button counts as a click here; Minecraft's widget also needs it active, visible
     * and a valid button, and plays a sound.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public boolean method_25400(char chr, int modifiers) { return false; }
    public boolean method_25404(int keyCode, int scanCode, int modifiers) { return false; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(class_310.method_1551().field_1772, message, x, y, 0xFFFFFFFF);
    }
}
