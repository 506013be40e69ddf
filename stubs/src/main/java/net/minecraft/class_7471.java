// Stand-in of Minecraft 1.20.1's SignedMessage (class_7471): only named in ALLOW_CHAT's signature.
package net.minecraft;

public class class_7471 {
}
