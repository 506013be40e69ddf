// Stand-in of Minecraft 1.20.1's BlockPos (class_2338): the components are getX/getY/getZ.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338((int) Math.floor(pos.method_10216()), (int) Math.floor(pos.method_10214()),
                (int) Math.floor(pos.method_10215()));
    }

    public class_2338 method_10087(int blocks) {
        return new class_2338(method_10263, method_10264 - blocks, method_10260);
    }
}
