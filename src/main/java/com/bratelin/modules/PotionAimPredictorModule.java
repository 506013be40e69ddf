/*
 * On each world render, scans every entity from method_18112. For each class_1686 it runs
 * TrajectorySim from the entity's current position and velocity, then draws the simulated path and
 * a sphere of radius SPLASH_RADIUS at the simulated impact. Both are tinted by the colour
 * method_8064 derives from method_7495. No per-entity state is kept, so every frame recomputes the
 * prediction, and there is no distance filter.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;
import com.bratelin.util.TrajectorySim;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1297;
import net.minecraft.class_1686;
import net.minecraft.class_1844;
import net.minecraft.class_310;

/** Draws the predicted trajectory and splash area of thrown potions. */
public class PotionAimPredictorModule implements Module {
    private static final int MAX_TICKS = 60;
    private static final double SPLASH_RADIUS = 4.0;

    private final ConfigManager config;

    public PotionAimPredictorModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "potion_aim_predictor";
    }

    @Override
    public String displayName() {
        return "PotionAimPredictor";
    }

    @Override
    public boolean isEnabled() {
        return config.potionAimPredictor;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.potionAimPredictor = enabled;
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null) return;

        for (class_1297 e : client.field_1687.method_18112()) {
            if (!(e instanceof class_1686 potion)) continue;

            // The packed RGB int is split into three 0..1 floats; for example 0x3366FF gives r
            // 0.2, g 0.4 and b 1.0.
            int color = class_1844.method_8064(potion.method_7495());
            float r = ((color >> 16) & 0xFF) / 255f;
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;
            // The values after the velocity fill the same slots that ProjectileTracker fills with
            // its gravity and 0.99, here 0.05 and 0.99, with at most MAX_TICKS steps.
            TrajectorySim.Result sim = TrajectorySim.simulate(client.field_1687,
                    potion.method_19538(), potion.method_18798(), 0.05, 0.99, MAX_TICKS);
            RenderUtil.drawPolylineXray(context, sim.points(), r, g, b, 0.9f);
            // The sphere is drawn at sim.impact() whether or not the simulation reports a block
            // hit.
            RenderUtil.drawSphereXray(context, sim.impact(), SPLASH_RADIUS, r, g, b, 0.7f);
        }
    }
}
