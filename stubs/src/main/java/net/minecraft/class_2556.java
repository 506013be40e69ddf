// Stand-in of Minecraft 1.20.1's MessageType (class_2556), for its Parameters (class_7602).
package net.minecraft;

public final class class_2556 {
    private class_2556() {}

    public record class_7602() {
    }
}
