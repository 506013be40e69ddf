// Stand-in of Minecraft 1.20.1's PersistentProjectileEntity (class_1665): arrows and tridents.
package net.minecraft;

public class class_1665 extends class_1676 {
    public class_1665() {
        super(0.5f);
    }
}
