// Stand-in of Minecraft 1.20.1's SoundEvents (class_3417): the one sound BrateLin plays, named by its field.
package net.minecraft;

public final class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14622 =
            new class_6880.class_6883<>(new class_3414("field_14622"));

    private class_3417() {}
}
