// Stand-in of Minecraft 1.20.1's GameRenderer (class_757): a frame is the world (AFTER_ENTITIES, seen from the
// player's eyes), then the HUD, then the open screen. Nothing renders; draw calls go to the draw log.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944();
    private final class_310 client;

    public class_757(class_310 client) {
        this.client = client;
    }

    public static class_5944 method_34540() { return POSITION_COLOR; }

    public void method_3192(float tickDelta, long startTime, boolean tick) {
        if (client.field_1687 != null && client.field_1724 != null) {
            method_3188(tickDelta, startTime, new class_4587());
            client.field_1705.method_1753(new class_332(class_310.WIDTH, class_310.HEIGHT), tickDelta);
        }
        if (client.field_1755 != null) {
            client.field_1755.method_25394(new class_332(class_310.WIDTH, class_310.HEIGHT), 0, 0, tickDelta);
        }
    }

    public void method_3188(float tickDelta, long limitTime, class_4587 matrices) {
        class_746 player = client.field_1724;
        // The stack passed in carries no camera rotation and the eye position ignores tickDelta;
        // Minecraft applies both.
        class_4184 camera = new class_4184(player.method_33571(), player.method_36454(), player.method_36455());
        class_4597 consumers = layer -> new class_287(layer.toString());
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
            @Override public class_4597 consumers() { return consumers; }
            @Override public class_4587 matrixStack() { return matrices; }
            @Override public class_4184 camera() { return camera; }
        });
    }
}
