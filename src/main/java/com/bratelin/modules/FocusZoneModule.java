package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Detects local player damage intake (hurt-time rising edge) and draws a fading red border
 * around the screen.
 */
public class FocusZoneModule implements Module {

    private final ConfigManager config;

    private int prevHurtTime = 0;
    private long hurtAt = 0;

    public FocusZoneModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "focus_zone"; }
    @Override public String displayName() { return "FocusZone"; }
    @Override public boolean isEnabled() { return config.focusZone; }

    @Override
    public void setEnabled(boolean enabled) {
        config.focusZone = enabled;
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofDouble("Fade (sec)",
                () -> config.focusFadeSeconds,
                v -> config.focusFadeSeconds = Math.max(0.1, v)));
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null) {
            prevHurtTime = 0;
            return;
        }
        int hurtTime = client.field_1724.field_6235;
        // Only a rising hurt time restarts the flash. Holding or decaying values don't.
        if (hurtTime > prevHurtTime) hurtAt = System.currentTimeMillis();
        prevHurtTime = hurtTime;
    }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        // 0 means no hit since start or the last disconnect.
        if (hurtAt == 0) return;
        double elapsed = (System.currentTimeMillis() - hurtAt) / 1000.0;
        if (elapsed >= config.focusFadeSeconds) return;

        // The setter floors the fade at 0.1 s, so this never divides by zero.
        float fade = 1f - (float) (elapsed / config.focusFadeSeconds);
        // Full thickness is 1/12 of the shorter screen side, e.g. 40 px on a 480 px high screen.
        int thickness = Math.min(context.method_51421(), context.method_51443()) / 12;

        // Three concentric, increasingly transparent borders so the intake reads as a soft flash,
        // not a solid red strip.
        for (int i = 0; i < 3; i++) {
            // At full fade the alphas are 90, 65 and 40, scaling linearly to 0. The widest border
            // is the faintest.
            int alpha = (int) (fade * (90 - i * 25));
            RenderUtil.drawScreenBorder(context, thickness * (i + 1) / 3, (alpha << 24) | 0xCC0000);
        }
    }

    @Override
    public void onDisconnect() {
        hurtAt = 0;
        prevHurtTime = 0;
    }
}
