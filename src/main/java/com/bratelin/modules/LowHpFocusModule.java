/*
 * Exposes a toggle stored in ConfigManager.lowHpFocus plus a query, isActive, that other code can
 * poll; the module keeps no state of its own beyond the shared config.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import net.minecraft.class_310;

/** Reports when the player's health falls below a fixed threshold. */
public class LowHpFocusModule implements Module {
    private static final float HP_THRESHOLD = 6.0f; // 3 hearts
    private final ConfigManager config;

    public LowHpFocusModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "low_hp_focus";
    }

    @Override
    public String displayName() {
        return "LowHPFocus";
    }

    @Override
    public boolean isEnabled() {
        return config.lowHpFocus;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.lowHpFocus = enabled;
    }

    /**
     * Returns false when disabled or when client.field_1724 is null, so callers need no null
     * check; otherwise it is true only if method_6032 is strictly below 6.0, so exactly 6.0 does
     * not count.
     */
    public boolean isActive() {
        if (!isEnabled()) return false;
        class_310 client = class_310.method_1551();
        return client.field_1724 != null && client.field_1724.method_6032() < HP_THRESHOLD;
    }
}
