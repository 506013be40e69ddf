/*
 * Holds only an on/off flag stored in ConfigManager.nauseaCancel, with no tick or render hooks of
 * its own.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

/** Skips screen distortion from nausea/confusion. */
public class NauseaCancelModule implements Module {
    private final ConfigManager config;

    public NauseaCancelModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "nausea_cancel";
    }

    @Override
    public String displayName() {
        return "NauseaCancel";
    }

    @Override
    public boolean isEnabled() {
        return config.nauseaCancel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.nauseaCancel = enabled;
    }
}
