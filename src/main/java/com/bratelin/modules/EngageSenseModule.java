package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_742;

/**
 * When another player outside our own field of view is looking straight at us within range,
 * a one-shot tick plays and a red pip appears at their bearing at the edge of the HUD.
 */
public class EngageSenseModule implements Module {

    private static final long SOUND_COOLDOWN_MS = 2000;

    private final ConfigManager config;
    /**
     * At most one per tick. Null means there is nothing to show.
     */
    private class_742 watcher;
    private double watcherRelativeYaw;
    private long lastSoundAt = 0;

    public EngageSenseModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "engage_sense"; }
    @Override public String displayName() { return "EngageSense"; }
    @Override public boolean isEnabled() { return config.engageSense; }

    @Override
    public void setEnabled(boolean enabled) {
        config.engageSense = enabled;
        if (!enabled) watcher = null;
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofDouble("Dot threshold", () -> config.engageDot, v -> config.engageDot = v),
                Setting.ofDouble("Our FOV (deg)", () -> config.engageFov, v -> config.engageFov = v),
                Setting.ofDouble("Range", () -> config.engageRange, v -> config.engageRange = v)
        );
    }

    @Override
    public void onTick(class_310 client) {
        // Cleared first so an early return leaves no stale pip.
        watcher = null;
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_243 us = client.field_1724.method_33571();
        for (class_742 other : client.field_1687.method_18456()) {
            if (other == client.field_1724) continue;
            if (other.method_19538().method_1022(client.field_1724.method_19538()) > config.engageRange) continue;

            class_243 theirEye = other.method_33571();
            class_243 towardUs = us.method_1020(theirEye).method_1029();
            // Both vectors are unit length, so the dot is the cosine of the angle between them. A
            // threshold of 0.95 means their look is within about 18 degrees of us.
            if (other.method_5828(1f).method_1026(towardUs) < config.engageDot) continue;

            // Only alert for watchers outside our own field of view.
            double dx = theirEye.field_1352 - us.field_1352;
            double dz = theirEye.field_1350 - us.field_1350;
            double bearingToThem = Math.toDegrees(Math.atan2(-dx, dz));
            double relativeYaw = class_3532.method_15338(bearingToThem - client.field_1724.method_36454());
            // Beyond half the configured FOV on either side. With 70, anything past ±35 degrees
            // counts.
            if (Math.abs(relativeYaw) > config.engageFov / 2.0) {
                watcher = other;
                watcherRelativeYaw = relativeYaw;
                // The first match wins; later players in the list are not considered.
                break;
            }
        }

        // While a watcher persists, the sound repeats at most every 2 s.
        if (watcher != null && System.currentTimeMillis() - lastSoundAt > SOUND_COOLDOWN_MS) {
            lastSoundAt = System.currentTimeMillis();
            client.method_1483().method_4873(class_1109.method_4758(class_3417.field_14622.comp_349(), 1.4f));
        }
    }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        if (watcher == null) return;

        double rad = Math.toRadians(watcherRelativeYaw);
        int cx = context.method_51421() / 2;
        int cy = context.method_51443() / 2;
        // The pip circle sits 24 px inside the shorter screen half. A relative yaw of 0 puts it at
        // the top, and 90 puts it on the right.
        int radius = Math.min(cx, cy) - 24;
        int ix = cx + (int) Math.round(Math.sin(rad) * radius);
        int iy = cy - (int) Math.round(Math.cos(rad) * radius);

        context.method_25294(ix - 4, iy - 4, ix + 4, iy + 4, 0xFFFF3B30);
    }

    @Override
    public void onDisconnect() {
        watcher = null;
    }
}
