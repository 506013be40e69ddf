// Stand-in of Minecraft 1.20.1's InGameHud (class_329): its render ends with HudRenderCallback.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    private final class_338 chatHud = new class_338();

    public class_338 method_1743() { return chatHud; }

    public void method_1753(class_332 context, float tickDelta) {
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }
}
