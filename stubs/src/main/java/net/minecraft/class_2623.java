// Stand-in of Minecraft 1.20.1's BlockEventS2CPacket (class_2623).
package net.minecraft;

public class class_2623 {
    private final class_2338 pos;
    private final class_2248 block;
    private final int data;

    /**
     * The type argument is dropped, unlike the game.
     */
    public class_2623(class_2338 pos, class_2248 block, int type, int data) {
        this.pos = pos;
        this.block = block;
        this.data = data;
    }

    public class_2338 method_11298() { return pos; }
    public class_2248 method_11295() { return block; }
    public int method_11296() { return data; }
}
