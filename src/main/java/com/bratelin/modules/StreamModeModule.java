/*
 * Polls ProcessUtil.isAnyRunning with a fixed list of names every CHECK_INTERVAL_TICKS ticks and
 * caches the answer in maskingActive. shouldMask combines that cache with the config flag, and
 * pseudonym returns the configured replacement name for callers to use.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.ProcessUtil;

import java.util.List;

import net.minecraft.class_310;

/** Enables name masking when broadcasting software is detected. */
public class StreamModeModule implements Module {
    private static final List<String> WATCHED = List.of("obs", "streamlabs", "xsplit", "discord");
    private static final int CHECK_INTERVAL_TICKS = 100; // ~5s

    private final ConfigManager config;
    private boolean maskingActive = false;
    /**
     * Incremented on every onTick call; its remainder modulo CHECK_INTERVAL_TICKS decides when to
     * poll.
     */
    private int tickCounter = 0;

    public StreamModeModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "stream_mode";
    }

    @Override
    public String displayName() {
        return "StreamMode Pro";
    }

    @Override
    public boolean isEnabled() {
        return config.streamMode;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.streamMode = enabled;
        // After re-enabling, shouldMask stays false until the next poll sets maskingActive again.
        if (!enabled) maskingActive = false;
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofString("Pseudonym", () -> config.streamPseudonym, v -> config.streamPseudonym = v));
    }

    @Override
    public void onTick(class_310 client) {
        // Check running processes only every CHECK_INTERVAL_TICKS ticks.
        if (tickCounter++ % CHECK_INTERVAL_TICKS != 0) return;
        // Because of the post-increment, polling happens on the calls where the counter was 0,
        // 100, 200 and so on, so the first tick polls at once and later changes can take up to 99
        // more ticks to show.
        maskingActive = ProcessUtil.isAnyRunning(WATCHED);
    }

    public boolean shouldMask() {
        return isEnabled() && maskingActive;
    }

    public String pseudonym() {
        return config.streamPseudonym;
    }
}
