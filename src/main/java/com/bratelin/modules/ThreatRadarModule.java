/*
 * Flags other players who are nearby and moving toward the local player, then outlines them in the
 * world. Each tick, onTick rebuilds the shared threats set from scratch, and onWorldRender draws
 * whatever the last tick left in it, so rendering never repeats the geometry. onDisconnect empties
 * the set so players from a previous world are not drawn.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;

public class ThreatRadarModule implements Module {

    private final ConfigManager config;
    /**
     * Written only by onTick and read each frame; it holds entity references, so it is emptied at
     * the start of every tick and on disconnect.
     */
    private final Set<class_742> threats = new HashSet<>();

    public ThreatRadarModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "threat_radar";
    }

    @Override
    public String displayName() {
        return "ThreatRadar";
    }

    @Override
    public boolean isEnabled() {
        return config.threatRadar;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.threatRadar = enabled;
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofDouble("Radius", () -> config.threatRadarRadius, v -> config.threatRadarRadius = v),
                Setting.ofDouble("Dot threshold", () -> config.threatRadarDot, v -> config.threatRadarDot = v)
        );
    }

    @Override
    public void onTick(class_310 client) {
        // Cleared before the null check, so with no player or world the render pass draws nothing
        // rather than the previous tick's players.
        threats.clear();
        if (client.field_1724 == null || client.field_1687 == null) return;
        class_243 us = client.field_1724.method_19538();
        for (class_742 other : client.field_1687.method_18456()) {
            if (other == client.field_1724) continue;
            double dist = other.method_19538().method_1022(us);
            // The tiny lower bound also drops a player at our exact spot, whose direction toward
            // us has no usable length.
            if (dist > config.threatRadarRadius || dist < 0.001) continue;
            class_243 velocity = other.method_18798();
            // A squared speed under 0.0001 (under 0.01 blocks per tick) counts as standing still,
            // so the velocity is never normalized from a near-zero vector.
            if (velocity.method_1027() < 0.0001) continue;
            class_243 towardUs = us.method_1020(other.method_19538()).method_1029();
            // Both vectors are unit length, so the dot product is the cosine of the angle between
            // their heading and the line to us; with a threshold of 0.7, a player running straight
            // at us (1.0) is flagged, one moving 60 degrees off (0.5) is not.
            if (velocity.method_1029().method_1026(towardUs) > config.threatRadarDot) {
                threats.add(other);
            }
        }
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        for (class_742 threat : threats) {
            class_238 box = threat.method_5829();
            RenderUtil.drawBoxOutline(context, box, 1f, 0.15f, 0.15f, 0.9f);
            // The marker sits 0.2 blocks above the top of the bounding box, centred on the
            // player's horizontal position.
            RenderUtil.drawChevronAbove(
                    context,
                    new class_243(threat.method_23317(), box.field_1325 + 0.2, threat.method_23321()),
                    1f,
                    0.85f,
                    0.1f,
                    1.0f
            );
        }
    }

    @Override
    public void onDisconnect() {
        threats.clear();
    }
}
