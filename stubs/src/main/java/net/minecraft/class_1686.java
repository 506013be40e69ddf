// Stand-in of Minecraft 1.20.1's PotionEntity (class_1686).
package net.minecraft;

public class class_1686 extends class_3857 {
}
