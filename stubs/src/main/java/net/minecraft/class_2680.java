// Stand-in of Minecraft 1.20.1's BlockState (class_2680).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    /**
     * Only full or empty here.
     */
    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return block.solid ? class_265.FULL : class_265.EMPTY;
    }
}
