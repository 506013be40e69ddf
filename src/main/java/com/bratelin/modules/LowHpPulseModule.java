/*
 * Draws a red HUD border whose opacity oscillates while the ratio of method_6032 to method_6063
 * sits below a configurable percentage, pulsing faster the further below it goes. The threshold
 * lives in ConfigManager and is edited through the one setting. Nothing is kept between frames,
 * because the pulse phase is derived from the wall clock on every render.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

/** Pulses a red border at the screen edges when player HP is low. */
public class LowHpPulseModule implements Module {
    private final ConfigManager config;

    public LowHpPulseModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "low_hp_pulse";
    }

    @Override
    public String displayName() {
        return "LowHpPulse";
    }

    @Override
    public boolean isEnabled() {
        return config.lowHpPulse;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.lowHpPulse = enabled;
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofDouble("HP threshold (%)", () -> config.lowHpThresholdPercent,
                v -> config.lowHpThresholdPercent = v));
    }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1724.method_29504()) return;

        // hpPercent is method_6032 divided by method_6063, times 100; for example 6 over 20 gives
        // 30, and only values below the threshold reach the drawing code.
        double hpPercent = client.field_1724.method_6032() / client.field_1724.method_6063() * 100.0;
        if (hpPercent >= config.lowHpThresholdPercent) return;

        // Pulse rate increases as HP drops below threshold (min 60 BPM, +3 BPM/%).
        double bpm = 60.0 + (config.lowHpThresholdPercent - hpPercent) * 3.0;
        // With a threshold of 30 and hpPercent 20, bpm = 60 + 10 * 3 = 90, so the phase advances
        // 1.5 full cycles per second of wall time.
        double phase = (System.currentTimeMillis() / 1000.0) * (bpm / 60.0) * 2.0 * Math.PI;
        float pulse = (float) (Math.sin(phase) + 1.0) / 2.0f; // 0..1
        int alpha = (int) (60 + pulse * 140); // 60..200

        // The colour packs alpha into the top byte over pure red, so alpha 200 gives 0xC8FF0000.
        RenderUtil.drawScreenBorder(context, 4, (alpha << 24) | 0xFF0000);
    }
}
