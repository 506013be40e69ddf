// Stand-in of Minecraft 1.20.1's EnderPearlEntity (class_1684).
package net.minecraft;

public class class_1684 extends class_3857 {
}
