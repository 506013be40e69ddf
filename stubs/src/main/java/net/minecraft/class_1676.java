// Stand-in of Minecraft 1.20.1's ProjectileEntity (class_1676): a small entity with an owner.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    protected class_1676(float size) {
        super(size, size);
    }

    public class_1297 method_24921() { return owner; }
    public void method_7432(class_1297 owner) { this.owner = owner; }
}
