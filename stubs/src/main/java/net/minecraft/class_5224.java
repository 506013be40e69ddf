// Stand-in of Minecraft 1.20.1's CharacterVisitor (class_5224).
package net.minecraft;

public interface class_5224 {
    boolean accept(int index, class_2583 style, int codePoint);
}
