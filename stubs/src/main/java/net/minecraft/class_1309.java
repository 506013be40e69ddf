// Stand-in of Minecraft 1.20.1's LivingEntity (class_1309): health, hurt time, status effects that run out, held and used items.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * The hand argument is always ignored here, unlike the game, so only the main hand exists.
 */
public class class_1309 extends class_1297 {
    public int field_6235;
    private float health = 20f;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;

    protected class_1309(float width, float height) {
        super(width, height);
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0f, Math.min(health, method_6063())); }
    public float method_6063() { return 20f; }
    public boolean method_29504() { return health <= 0f; }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

    /**
     * Always replaces and succeeds here, while the game may merge or refuse.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_1291 effect) { return effects.remove(effect) != null; }

    public class_1799 method_6047() { return mainHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { mainHand = stack; }

    /** Starts using the held item (drawing a bow, eating) for its full use time. */
    public void method_6019(class_1268 hand) {
        activeItem = mainHand;
        itemUseTimeLeft = mainHand.method_7935();
    }

    public boolean method_6115() { return activeItem != class_1799.field_8037; }
    public class_1799 method_6030() { return activeItem; }
    public int method_6014() { return itemUseTimeLeft; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6235 > 0) field_6235--;
        effects.values().removeIf(class_1293::runOut);
        if (method_6115() && --itemUseTimeLeft <= 0) activeItem = class_1799.field_8037;
    }
}
