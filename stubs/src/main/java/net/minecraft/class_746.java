// Stand-in of Minecraft 1.20.1's ClientPlayerEntity (class_746): the local player, with its nausea intensities.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_742 {
    public float field_44911;
    public float field_44912;

    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }
}
