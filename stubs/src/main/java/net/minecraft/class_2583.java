// Stand-in of Minecraft 1.20.1's Style (class_2583).
package net.minecraft;

public class class_2583 {
}
