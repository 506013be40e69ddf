// Stand-in of Minecraft 1.20.1's PotionUtil (class_1844): a potion's colour, from its CustomPotionColor tag.
package net.minecraft;

public final class class_1844 {
    private class_1844() {}

    public static int method_8064(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // 0xF800F8 is the colour of a stack with no potion.
        return nbt != null && nbt.method_10545("CustomPotionColor") ? nbt.method_10550("CustomPotionColor") : 0xF800F8;
    }
}
