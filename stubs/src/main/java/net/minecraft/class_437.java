// Stand-in of Minecraft 1.20.1's Screen (class_437): its widgets get the clicks, and the focused one the typing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    private static final int KEY_ESCAPE = 256;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Sets the size and builds the widgets again. */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364> T method_37063(T widget) {
        // Only widgets fit here, and any other element throws ClassCastException; Minecraft's
        // screen takes any drawable element.
        children.add((class_339) widget);
        return widget;
    }

    public List<class_339> method_25396() { return children; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : children) widget.method_25394(context, mouseX, mouseY, delta);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 widget : List.copyOf(children)) {
            if (widget.method_25402(mouseX, mouseY, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; Minecraft's screen closes only if shouldCloseOnEsc allows,
        // and also moves focus on Tab.
        if (keyCode == KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
