// Stand-in of Minecraft 1.20.1's ShaderProgram (class_5944).
package net.minecraft;

public class class_5944 {
}
