/*
 * Draws a line from each in-flight trident thrown by another entity back to its owner's eyes, and
 * plays a sound when the local player's eyes come within WARN_DISTANCE of such a line.
 * onWorldRender scans every frame, and crossingLastFrame carries the previous frame's result so
 * the sound plays only on the frame a crossing begins, not on every frame it lasts. onDisconnect
 * resets that flag.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_1685;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class TridentReturnModule implements Module {

    private static final double WARN_DISTANCE = 1.5;
    private final ConfigManager config;
    /**
     * Edge-detector state: while false, the next detected crossing sounds.
     */
    private boolean crossingLastFrame = false;

    public TridentReturnModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "trident_return";
    }

    @Override
    public String displayName() {
        return "TridentReturn";
    }

    @Override
    public boolean isEnabled() {
        return config.tridentReturn;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.tridentReturn = enabled;
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        boolean crossingNow = false;
        class_243 us = client.field_1724.method_33571();

        for (class_1297 entity : client.field_1687.method_18112()) {
            if (!(entity instanceof class_1685 trident)) continue;
            class_1297 owner = trident.method_24921();
            // Tridents with no owner, or thrown by the local player, are ignored.
            if (owner == null || owner == client.field_1724) continue;
            if (trident.method_24828()) continue; // on the ground, not returning — skip

            class_243 from = trident.method_19538();
            // Use owner's head (eye height) as the return target.
            class_243 toOwner = owner.method_19538().method_1031(0, owner.method_5751(), 0);
            class_243 dir = toOwner.method_1020(from);
            // Only tridents heading within 60 degrees of their owner (cosine at least 0.5) count
            // as returning; one flying away from its owner is skipped.
            if (trident.method_18798().method_1029().method_1026(dir.method_1029()) < 0.5) continue;

            RenderUtil.drawPolylineXray(context, List.of(from, toOwner), 1f, 0.2f, 0.2f, 0.9f);

            // Any single trident close enough sets the flag, and the loop still continues so every
            // other line is drawn.
            if (distancePointToSegment(us, from, toOwner) < WARN_DISTANCE) {
                crossingNow = true;
            }
        }

        if (crossingNow && !crossingLastFrame) {
            client.method_1483().method_4873(
                    class_1109.method_4758(class_3417.field_14622.comp_349(), 1.8f)
            );
        }
        // Stored after the check, so a crossing that lasts many frames stays silent until the
        // player leaves every line and enters one again.
        crossingLastFrame = crossingNow;
    }


    /**
     * Projects p onto segment ab and clamps the fraction t to [0, 1] so the nearest point stays
     * between the ends. Example: a=(0,0,0), b=(10,0,0), p=(12,1,0) gives t=1.2 clamped to 1, so
     * the distance is measured to b, about 2.24.
     */
    private static double distancePointToSegment(class_243 p, class_243 a, class_243 b) {
        class_243 ab = b.method_1020(a);
        double lenSq = ab.method_1027();
        // A segment whose squared length is below 1.0E-6 is treated as the point a, avoiding a
        // division by a near-zero length.
        if (lenSq < 1.0E-6) return p.method_1022(a);
        double t = Math.max(0, Math.min(1, p.method_1020(a).method_1026(ab) / lenSq));
        return p.method_1022(a.method_1019(ab.method_1021(t)));
    }

    @Override
    public void onDisconnect() {
        crossingLastFrame = false;
    }
}
