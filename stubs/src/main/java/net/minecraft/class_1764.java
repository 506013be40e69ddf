// Stand-in of Minecraft 1.20.1's CrossbowItem (class_1764): loaded or not, kept in the stack's "Charged" tag.
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764() {
        super(false);
    }

    public static boolean method_7781(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577("Charged");
    }

    public static void method_7782(class_1799 stack, boolean charged) {
        stack.method_7948().method_10556("Charged", charged);
    }
}
