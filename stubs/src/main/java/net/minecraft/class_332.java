// Stand-in of Minecraft 1.20.1's DrawContext (class_332): each fill or text is a line in the draw log.
package net.minecraft;

import standin.DrawLog;

public class class_332 {
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }

    /**
     * Logs corners as given, while the game swaps them so either order fills the same area.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        DrawLog.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, color));
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_25303(textRenderer, text.getString(), x, y, color);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        DrawLog.add(String.format("hud text \"%s\" %d %d %08x", text, x, y, color));
        return x + textRenderer.method_1727(text);
    }
}
