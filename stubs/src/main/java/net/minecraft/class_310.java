// Stand-in of Minecraft 1.20.1's MinecraftClient (class_310): the client's parts, its tick, screens and disconnecting.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 {
    /** The scaled window size that the HUD and screens get. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    public final class_757 field_1773 = new class_757(this);
    public final class_309 field_1774 = new class_309(this);
    public final class_636 field_1761 = new class_636(this);
    private final class_1144 soundManager = new class_1144();
    private final class_634 networkHandler = new class_634();
    private final class_7594 messageHandler = new class_7594(this);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return soundManager; }
    public class_7594 method_44714() { return messageHandler; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, WIDTH, HEIGHT);
    }

    /** One client tick: the world's entities, then END_CLIENT_TICK. */
    public void method_1574() {
        if (field_1687 != null) field_1687.method_18116();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Leaves the world: DISCONNECT, then no world and no player. */
    public void method_18099() {
        if (field_1687 != null) ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        field_1687 = null;
        field_1724 = null;
    }
}
