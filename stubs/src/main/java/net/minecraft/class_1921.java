// Stand-in of Minecraft 1.20.1's RenderLayer (class_1921): only the lines layer.
package net.minecraft;

public class class_1921 {
    private static final class_1921 LINES = new class_1921("line");
    private final String name;

    private class_1921(String name) {
        this.name = name;
    }

    public static class_1921 method_23594() { return LINES; }

    @Override
    public String toString() { return name; }
}
