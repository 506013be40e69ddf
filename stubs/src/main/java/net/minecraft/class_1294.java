// Stand-in of Minecraft 1.20.1's StatusEffects (class_1294): the effects BrateLin reads.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5919 = new class_1291("blindness");
    public static final class_1291 field_5924 = new class_1291("regeneration");
    public static final class_1291 field_5925 = new class_1291("night_vision");
    public static final class_1291 field_5920 = new class_1291("wither");

    private class_1294() {}
}
