/*
 * Grants a class_1293 built from class_1294.field_5925 to client.field_1724 on any tick where it
 * is missing, and otherwise every REFRESH_INTERVAL ticks. A counter tracks this; it is reset on
 * each grant, on disabling and on disconnect. Disabling also calls method_6016 with the same
 * class_1294 value.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_310;

/** Keeps Night Vision applied, re-granting it when missing or at a fixed interval. */
public class NightVisionModule implements Module {
    private static final int DURATION = 20 * 40; // 40s
    /**
     * The 600-tick interval is 200 ticks shorter than DURATION's 800, so a periodic regrant lands
     * before the previous grant would run out.
     */
    private static final int REFRESH_INTERVAL = 20 * 30;

    private final ConfigManager config;
    private int ticks;

    public NightVisionModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "night_vision";
    }

    @Override
    public String displayName() {
        return "NightVision";
    }

    @Override
    public boolean isEnabled() {
        return config.nightVision;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.nightVision = enabled;
        if (!enabled) {
            class_310 client = class_310.method_1551();
            if (client.field_1724 != null) client.field_1724.method_6016(class_1294.field_5925);
            ticks = 0;
        }
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null) return;
        boolean missing = !client.field_1724.method_6059(class_1294.field_5925);
        // Because of the post-increment, the periodic branch fires when ticks already equals 600,
        // on the 601st call after a reset; when missing is true the increment is skipped and ticks
        // is zeroed anyway.
        if (missing || ticks++ >= REFRESH_INTERVAL) {
            client.field_1724.method_6092(new class_1293(
                    class_1294.field_5925, DURATION, 0, false, false, false));
            ticks = 0;
        }
    }

    @Override
    public void onDisconnect() {
        ticks = 0;
    }
}
