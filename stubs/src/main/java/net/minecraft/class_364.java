// Stand-in of Minecraft 1.20.1's Element (class_364): the bound of the widgets a screen adds.
package net.minecraft;

/**
 * Empty here; Minecraft's Element declares the mouse and key input methods.
 */
public interface class_364 {
}
