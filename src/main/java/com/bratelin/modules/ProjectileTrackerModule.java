/*
 * On each world render, walks every entity from method_18112 that lies within
 * projectileTrackerRange of the player. For class_1684 and class_1665 instances it picks a gravity
 * and colour per type and runs TrajectorySim from the entity's current position and velocity. The
 * path is always drawn, and an impact cross is added only when the simulation reports a block hit.
 * Nothing is cached, so every frame recomputes all predictions.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;
import com.bratelin.util.TrajectorySim;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_1684;
import net.minecraft.class_310;

/** Draws predicted paths and impact points of ender pearls / arrows near the player. */
public class ProjectileTrackerModule implements Module {
    private static final int MAX_TICKS = 60;

    private final ConfigManager config;

    public ProjectileTrackerModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "projectile_tracker";
    }

    @Override
    public String displayName() {
        return "ProjectileTracker";
    }

    @Override
    public boolean isEnabled() {
        return config.projectileTracker;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.projectileTracker = enabled;
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        for (class_1297 e : client.field_1687.method_18112()) {
            // Distance is measured between method_19538 positions, and this range test runs before
            // the type checks.
            if (e.method_19538().method_1022(client.field_1724.method_19538())
                    > config.projectileTrackerRange) continue;

            double gravity;
            float r, g, b;
            if (e instanceof class_1684 pearl) {
                gravity = 0.03;
                // Own pearls are greenish, others' are reddish.
                boolean own = pearl.method_24921() == client.field_1724;
                // A reference comparison of method_24921 with client.field_1724 decides the tint:
                // own pearls get (0.2, 1, 0.2), and any other result, null included, gets (1, 0.2,
                // 0.2).
                r = own ? 0.2f : 1f;
                g = own ? 1f : 0.2f;
                b = 0.2f;
            } else if (e instanceof class_1665 arrow) {
                // Any class_1665 for which method_24828 is true is skipped entirely, so it gets
                // neither a path nor a cross.
                if (arrow.method_24828()) continue; // already landed
                gravity = 0.05;
                r = 1f;
                g = 0.55f;
                b = 0.1f;
            } else continue;

            // Both projectile kinds share the 0.99 after gravity; only gravity differs, 0.03 for
            // pearls and 0.05 for arrows.
            TrajectorySim.Result sim = TrajectorySim.simulate(client.field_1687,
                    e.method_19538(), e.method_18798(), gravity, 0.99, MAX_TICKS);
            RenderUtil.drawPolylineXray(context, sim.points(), r, g, b, 0.9f);
            if (sim.hitBlock()) {
                // The cross is yellow (1, 1, 0), with size 0.4, at sim.impact().
                RenderUtil.drawImpactCrossXray(context, sim.impact(), 0.4, 1f, 1f, 0f, 0.9f);
            }
        }
    }
}
