// Stand-in of Minecraft 1.20.1's ClientPlayerInteractionManager (class_636): attacking fires AttackEntityCallback.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    public void method_2918(class_1657 player, class_1297 target) {
        // Only fires the event; Minecraft also sends and performs the attack.
        AttackEntityCallback.EVENT.invoker().interact(player, client.field_1687, class_1268.field_5808, target, null);
    }
}
