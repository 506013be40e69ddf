// Stand-in of Minecraft 1.20.1's Tessellator (class_289): its buffer logs vertices as "xray" (drawn through walls).
package net.minecraft;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287("xray");

    public static class_289 method_1348() { return INSTANCE; }
    public class_287 method_1349() { return buffer; }

    /**
     * Does nothing here; the game draws the buffer.
     */
    public void method_1350() {
    }
}
