// Stand-in of Minecraft 1.20.1's StatusEffectInstance (class_1293): an effect whose duration runs down a tick at a time.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;

    /**
     * Amplifier and the three flags are dropped here, unlike the game.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
    }

    public class_1291 method_5579() { return type; }
    public int method_5584() { return duration; }

    /** One tick passes; true once the effect has run out. */
    boolean runOut() {
        return --duration <= 0;
    }
}
