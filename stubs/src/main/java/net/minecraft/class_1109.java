// Stand-in of Minecraft 1.20.1's PositionedSoundInstance (class_1109): a sound and its pitch.
package net.minecraft;

public record class_1109(class_3414 sound, float pitch) implements class_1113 {
    public static class_1109 method_4758(class_3414 sound, float pitch) {
        return new class_1109(sound, pitch);
    }

    @Override
    public String toString() { return String.format("%s pitch %.2f", sound, pitch); }
}
