// Stand-in of Minecraft 1.20.1's ClientPlayNetworkHandler (class_634): onBlockEvent is a mixin target.
package net.minecraft;

public class class_634 {
    public void method_11158(class_2623 packet) {
    }
}
