// Stand-in of Minecraft 1.20.1's EntityHitResult (class_3966): only named in AttackEntityCallback's signature.
package net.minecraft;

public class class_3966 {
}
