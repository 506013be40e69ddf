// Stand-in of Minecraft 1.20.1's TridentEntity (class_1685).
package net.minecraft;

public class class_1685 extends class_1665 {
}
