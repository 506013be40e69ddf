/*
 * Tracks, per player UUID, how many times onAttack was called with that player and when the last
 * call happened. Entries idle longer than targetBrandFadeSeconds are removed each tick. Below
 * targetBrandHits the count is drawn above the player, and at or above it the player counts as
 * branded for isBranded and hasTarget. Every check reads the current setting, so changing
 * targetBrandHits reclassifies existing entries at once.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;

/** Counts hits on players, brands them after a set number of hits, and shows hit counts in-world. */
public class TargetBrandModule implements Module {
    private static final int BRAND_COLOR = 0xFFAA00;

    private final ConfigManager config;

    /**
     * Immutable; each hit replaces the record with a new count and a System.currentTimeMillis
     * timestamp.
     */
    private record HitData(int hits, long lastHitAt) {
    }

    /**
     * Keyed by method_5667 of the hit entity; counts keep growing past the brand threshold until
     * the entry fades.
     */
    private final Map<UUID, HitData> targets = new HashMap<>();

    public TargetBrandModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "target_brand";
    }

    @Override
    public String displayName() {
        return "TargetBrand";
    }

    @Override
    public boolean isEnabled() {
        return config.targetBrand;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.targetBrand = enabled;
        if (!enabled) targets.clear();
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofInt("Hits to brand", () -> config.targetBrandHits, v -> config.targetBrandHits = Math.max(1, v)),
                Setting.ofDouble("Fade after (sec)", () -> config.targetBrandFadeSeconds, v -> config.targetBrandFadeSeconds = v)
        );
    }

    /** Records a hit on a player. */
    public void onAttack(class_1297 target) {
        // Only class_742 instances are counted, and nothing is recorded while disabled.
        if (!isEnabled() || !(target instanceof class_742)) return;
        HitData old = targets.get(target.method_5667());
        // The first hit stores 1 and later hits store the previous count plus one; the refreshed
        // timestamp restarts the fade window.
        int hits = old == null ? 1 : old.hits() + 1;
        targets.put(target.method_5667(), new HitData(hits, System.currentTimeMillis()));
    }

    @Override
    public void onTick(class_310 client) {
        if (targets.isEmpty()) return;
        // With a fade of 10 seconds the cutoff is now minus 10000 ms, so an entry last hit 12 s
        // ago is removed and one hit 8 s ago stays.
        long cutoff = System.currentTimeMillis() - (long) (config.targetBrandFadeSeconds * 1000);
        // Remove entries idle for longer than the fade window.
        targets.values().removeIf(d -> d.lastHitAt() < cutoff);
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        if (targets.isEmpty()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        for (class_742 player : client.field_1687.method_18456()) {
            HitData data = targets.get(player.method_5667());
            if (data == null || data.hits() >= config.targetBrandHits) continue; // counter only shown before branding
            // The label sits 0.4 above field_1325 of method_5829, at the player's method_23317 and
            // method_23321, and reads like "2/3"; its colour is BRAND_COLOR with a full alpha
            // byte.
            class_238 box = player.method_5829();
            RenderUtil.drawWorldText(context,
                    new class_243(player.method_23317(), box.field_1325 + 0.4, player.method_23321()),
                    data.hits() + "/" + config.targetBrandHits, 0xFFFFAA00);
        }
    }

    /**
     * Unlike hasTarget, this does not check isEnabled, but setEnabled(false) clears the map, so it
     * returns false then anyway.
     */
    public boolean isBranded(UUID uuid) {
        HitData data = targets.get(uuid);
        return data != null && data.hits() >= config.targetBrandHits;
    }

    public int brandColor() {
        return BRAND_COLOR;
    }

    /**
     * Used by RageShieldModule.isCombatActive: true while any tracked entry has reached the
     * threshold and has not yet faded.
     */
    public boolean hasTarget() {
        if (!isEnabled()) return false;
        return targets.values().stream().anyMatch(d -> d.hits() >= config.targetBrandHits);
    }

    @Override
    public void onDisconnect() {
        targets.clear();
    }
}
