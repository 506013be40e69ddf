// Stand-in of Minecraft 1.20.1's EnderPearlItem (class_1776).
package net.minecraft;

public class class_1776 extends class_1792 {
    public class_1776() {
        super(false);
    }
}
