// Stand-in of Minecraft 1.20.1's Hand (class_1268).
package net.minecraft;

/**
 * Only one constant exists here, while the game's Hand also has the off hand.
 */
public enum class_1268 {
    field_5808
}
