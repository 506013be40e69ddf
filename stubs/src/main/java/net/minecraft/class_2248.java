// Stand-in of Minecraft 1.20.1's Block (class_2248): solid (a full collision shape) or not.
package net.minecraft;

public class class_2248 {
    final boolean solid;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(boolean solid) {
        this.solid = solid;
    }

    public class_2680 method_9564() { return defaultState; }
}
