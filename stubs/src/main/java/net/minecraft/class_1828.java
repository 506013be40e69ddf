// Stand-in of Minecraft 1.20.1's SplashPotionItem (class_1828).
package net.minecraft;

public class class_1828 extends class_1792 {
    public class_1828() {
        super(false);
    }
}
