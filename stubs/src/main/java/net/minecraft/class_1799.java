// Stand-in of Minecraft 1.20.1's ItemStack (class_1799): an item with an optional NBT tag.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792(false));
    private final class_1792 item;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() { return item; }
    public int method_7935() { return item.method_7881(this); }
    public class_2487 method_7969() { return nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }
}
