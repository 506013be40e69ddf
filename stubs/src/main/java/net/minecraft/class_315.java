// Stand-in of Minecraft 1.20.1's GameOptions (class_315): gamma and the strafe keys (A and D).
package net.minecraft;

public class class_315 {
    private final class_7172<Double> gamma = new class_7172<>(0.5);
    public final class_304 field_1913 = new class_304("key.left", class_3675.class_307.field_1668, 65, "key.categories.movement");
    public final class_304 field_1849 = new class_304("key.right", class_3675.class_307.field_1668, 68, "key.categories.movement");

    public class_7172<Double> method_42473() { return gamma; }
}
