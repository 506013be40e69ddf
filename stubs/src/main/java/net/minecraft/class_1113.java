// Stand-in of Minecraft 1.20.1's SoundInstance (class_1113).
package net.minecraft;

public interface class_1113 {
}
