/*
 * Marks other players within a radius who appear at risk of falling into the void and labels them
 * in the world. onTick rebuilds the atRisk set each tick from a height check against the world's
 * bottom and a downward scan for solid blocks. onWorldRender outlines each marked player in purple
 * with a VOID label above the head. Disabling the module or disconnecting empties the set so no
 * old marks are drawn.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;

public class VoidProximityAlertModule implements Module {

    /**
     * How many block positions under a player's feet noGroundBelow inspects.
     */
    private static final int SCAN_DOWN = 10;
    private final ConfigManager config;
    private final Set<class_742> atRisk = new HashSet<>();

    public VoidProximityAlertModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "void_proximity_alert";
    }

    @Override
    public String displayName() {
        return "VoidProximityAlert";
    }

    @Override
    public boolean isEnabled() {
        return config.voidProximityAlert;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.voidProximityAlert = enabled;
        // Without this clear, marks from the last tick would stay in the set while the module is
        // off.
        if (!enabled) atRisk.clear();
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofDouble("Radius", () -> config.voidProximityRadius, v -> config.voidProximityRadius = v)
        );
    }

    @Override
    public void onTick(class_310 client) {
        atRisk.clear();
        if (client.field_1724 == null || client.field_1687 == null) return;

        int bottomY = client.field_1687.method_31607();
        for (class_742 other : client.field_1687.method_18456()) {
            if (other == client.field_1724) continue;
            if (other.method_19538().method_1022(client.field_1724.method_19538()) > config.voidProximityRadius) continue;

            // The || chain stops at the first true value, so with a bottom of -64 a player at y
            // -60 is marked without the downward scan running at all.
            boolean dangerous = other.method_23318() < bottomY + 5.0
                    || other.method_23318() < bottomY + 3
                    || noGroundBelow(client, other);
            if (dangerous) atRisk.add(other);
        }
    }

    /**
     * Walks from one block below the player's block position down to SCAN_DOWN; the first position
     * with a non-empty collision shape ends the scan, so blocks with no collision shape count as
     * no ground.
     */
    private boolean noGroundBelow(class_310 client, class_742 player) {
        class_2338 base = player.method_24515();
        for (int dy = 1; dy <= SCAN_DOWN; dy++) {
            class_2338 bp = base.method_10087(dy);
            if (!client.field_1687.method_8320(bp).method_26220(client.field_1687, bp).method_1110()) {
                return false; // found ground within SCAN_DOWN blocks, player is safe
            }
        }
        return true; // nothing found all the way down to SCAN_DOWN: treat as being in the void
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        for (class_742 player : atRisk) {
            class_238 box = player.method_5829();
            RenderUtil.drawBoxOutline(context, box, 0.7f, 0.2f, 1f, 0.95f);
            // The label sits 0.4 blocks above the top of the bounding box, centred on the player.
            RenderUtil.drawWorldText(
                    context,
                    new class_243(player.method_23317(), box.field_1325 + 0.4, player.method_23321()),
                    "VOID",
                    0xFFBB33FF
            );
        }
    }

    @Override
    public void onDisconnect() {
        atRisk.clear();
    }
}
