/*
 * Exposes an on/off flag and a fire-height value, both held in the shared ConfigManager, and lets
 * other code read the stored height through height(). The single settings entry is the only path
 * here that writes the height.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import java.util.List;

import net.minecraft.class_3532;

/** Lowers the visual fire overlay height so it no longer covers the whole screen. */
public class LowFireModule implements Module {
    private final ConfigManager config;

    public LowFireModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "low_fire";
    }

    @Override
    public String displayName() {
        return "LowFire";
    }

    @Override
    public boolean isEnabled() {
        return config.lowFire;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.lowFire = enabled;
    }

    @Override
    public List<Setting> settings() {
        // The setter passes each new value through class_3532.method_15350 with 0.0 and 1.0 before
        // storing it, while the getter reads the field unchanged.
        return List.of(Setting.ofDouble("Fire height (0..1)", () -> config.lowFireHeight,
                v -> config.lowFireHeight = class_3532.method_15350(v, 0.0, 1.0)));
    }

    /** Configured fire height, clamped to 0..1. */
    public double height() {
        return config.lowFireHeight;
    }
}
