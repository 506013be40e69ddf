// Stand-in of Minecraft 1.20.1's ActionResult (class_1269): PASS lets the action go on.
package net.minecraft;

/**
 * Only PASS exists here, while the game's ActionResult also has success and failure values.
 */
public enum class_1269 {
    field_5811
}
