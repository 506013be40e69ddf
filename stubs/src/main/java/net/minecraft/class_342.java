// Stand-in of Minecraft 1.20.1's TextFieldWidget (class_342): typed characters are appended, Backspace deletes the last,
// and every change goes to the changed listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private static final int KEY_BACKSPACE = 259;
    private String text = "";
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    public String method_1882() { return text; }
    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }

    public void method_1852(String text) {
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Any char is appended with no length limit; Minecraft's field checks that it is active
        // and the char valid, and caps the length.
        method_1852(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != KEY_BACKSPACE || text.isEmpty()) return false;
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(class_310.method_1551().field_1772, "[" + text + "]", method_46426(), method_46427(), 0xFFE0E0E0);
    }
}
