// Stand-in of Minecraft 1.20.1's ThrownItemEntity (class_3857): a projectile that carries an item stack.
package net.minecraft;

public class class_3857 extends class_1676 {
    private class_1799 stack = class_1799.field_8037;

    protected class_3857() {
        super(0.25f);
    }

    public class_1799 method_7495() { return stack; }
    public void method_16940(class_1799 stack) { this.stack = stack; }
}
