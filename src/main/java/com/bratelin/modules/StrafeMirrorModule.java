/*
 * Records client.field_1724's method_19538 position once per tick into a bounded deque. On world
 * render it outlines a box of the player's current width and height at every recorded position,
 * with the oldest faintest. The deque belongs to this module and is shared by onTick and
 * onWorldRender; it is cleared on disable and on disconnect.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.ArrayDeque;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;

/** Renders a fading trail of hitbox outlines behind the player. */
public class StrafeMirrorModule implements Module {
    private final ConfigManager config;
    /**
     * Holds the oldest position at the head and the newest at the tail; after each tick its size
     * is at most strafeTrailTicks.
     */
    private final ArrayDeque<class_243> trail = new ArrayDeque<>();

    public StrafeMirrorModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "strafe_mirror";
    }

    @Override
    public String displayName() {
        return "StrafeMirror";
    }

    @Override
    public boolean isEnabled() {
        return config.strafeMirror;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.strafeMirror = enabled;
        if (!enabled) trail.clear();
    }

    @Override
    public List<Setting> settings() {
        // The setter floors values at 1, so the trail always keeps at least the latest position.
        return List.of(Setting.ofInt("Trail length (ticks)", () -> config.strafeTrailTicks,
                v -> config.strafeTrailTicks = Math.max(1, v)));
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null) return;
        // Lowering strafeTrailTicks takes effect here: the trimming loop after this append drops
        // as many of the oldest entries as needed within one tick.
        trail.addLast(client.field_1724.method_19538());
        while (trail.size() > config.strafeTrailTicks) trail.removeFirst();
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || trail.isEmpty()) return;

        // Every box uses the player's current method_17681 and method_17682, not the size at the
        // time its position was recorded.
        double halfWidth = client.field_1724.method_17681() / 2.0;
        double height = client.field_1724.method_17682();
        // i counts from the oldest entry, so alpha = 0.35 * (i + 1) / n; with n = 5 the boxes get
        // 0.07, 0.14, 0.21, 0.28 and 0.35.
        int i = 0, n = trail.size();
        for (class_243 p : trail) {
            // Fades toward older positions.
            float alpha = 0.35f * (i + 1) / n;
            // Each box is centred horizontally on the recorded position and extends upward from it
            // by height.
            class_238 box = new class_238(p.field_1352 - halfWidth, p.field_1351, p.field_1350 - halfWidth,
                    p.field_1352 + halfWidth, p.field_1351 + height, p.field_1350 + halfWidth);
            RenderUtil.drawBoxOutline(context, box, 0.2f, 0.6f, 1f, alpha);
            i++;
        }
    }

    @Override
    public void onDisconnect() {
        trail.clear();
    }
}
