// Stand-in of Minecraft 1.20.1's Blocks (class_2246): air, stone and the ender chest.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false);
    public static final class_2248 field_10340 = new class_2248(true);
    public static final class_2248 field_10443 = new class_2248(true);

    private class_2246() {}
}
