// Stand-in of Fabric API's KeyBindingHelper: the binding already hears its key (class_304), so it is handed back.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
