// Stand-in of Minecraft 1.20.1's PlayerEntity (class_1657): a living entity with a profile name.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;

    public class_1657(class_1937 world, GameProfile profile) {
        super(0.6f, 1.8f);
        this.profile = profile;
    }

    @Override public String method_5820() { return profile.getName(); }
    /**
     * Always standing height here; the game lowers it while sneaking.
     */
    @Override public float method_5751() { return 1.62f; }
}
