/*
 * Draws the predicted flight path of the projectile the local player is holding. Each frame,
 * onWorldRender picks a launch speed, gravity and colour from the held item and its config toggle,
 * starts the path half a block ahead of the eyes along the look direction, and hands it to
 * TrajectorySim with a drag factor of 0.99 and a step cap of MAX_TICKS. The returned points are
 * drawn as a see-through polyline. Unsupported items, disabled toggles, a barely drawn bow or an
 * unloaded crossbow produce no drawing.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;
import com.bratelin.util.TrajectorySim;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1776;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1803;
import net.minecraft.class_1828;
import net.minecraft.class_1835;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class ThrowPreviewModule implements Module {

    /**
     * Caps the number of simulation steps, which bounds how long a drawn path can get.
     */
    private static final int MAX_TICKS = 80;
    private final ConfigManager config;

    public ThrowPreviewModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "throw_preview";
    }

    @Override
    public String displayName() {
        return "ThrowPreview";
    }

    @Override
    public boolean isEnabled() {
        return config.throwPreview;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.throwPreview = enabled;
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofBoolean("Show potions", () -> config.throwPreviewShowPotions, v -> config.throwPreviewShowPotions = v),
                Setting.ofBoolean("Show pearls", () -> config.throwPreviewShowPearls, v -> config.throwPreviewShowPearls = v),
                Setting.ofBoolean("Show tridents", () -> config.throwPreviewShowTridents, v -> config.throwPreviewShowTridents = v),
                Setting.ofBoolean("Show bow", () -> config.throwPreviewShowBow, v -> config.throwPreviewShowBow = v),
                Setting.ofBoolean("Show crossbow", () -> config.throwPreviewShowCrossbow, v -> config.throwPreviewShowCrossbow = v)
        );
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        // Render callbacks receive only the context, so the client comes from the singleton;
        // without a player or world there is nothing to hold or collide with.
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_1799 stack = client.field_1724.method_6047();
        class_1792 item = stack.method_7909();

        // Determine throw speed and gravity based on held item
        final double speed, gravity;
        // Every branch below must assign all five of these finals or return, which the compiler
        // enforces; adding an item type means filling in all of them.
        final float r, g, b;

        // Each branch also tests its toggle, so a disabled type falls through the later checks to
        // the final bare return and draws nothing. Both potion classes share the slow purple arc.
        if ((item instanceof class_1828 || item instanceof class_1803) && config.throwPreviewShowPotions) {
            speed = 0.5;
            gravity = 0.05;
            r = 0.7f;
            g = 0.2f;
            b = 1f;
        } else if (item instanceof class_1776 && config.throwPreviewShowPearls) {
            speed = 1.5;
            gravity = 0.03;
            r = 1f;
            g = 0.9f;
            b = 0.1f;
        } else if (item instanceof class_1835 && config.throwPreviewShowTridents) {
            speed = 2.5;
            gravity = 0.05;
            r = 0.2f;
            g = 0.8f;
            b = 1f;
        } else if (item instanceof class_1753 && config.throwPreviewShowBow) {
            // Only render if the player is actively drawing the bow.
            if (!client.field_1724.method_6115()) return;

            // class_1753.method_7722(ticks) maps the elapsed draw ticks to a pull factor from 0.0 to 1.0.
            float charge = class_1753.method_7722(stack.method_7935() - client.field_1724.method_6014());

            // Do not draw trajectory if the bow hasn't been drawn properly to shoot
            if (charge <= 0.1f) return;

            // Arrow speed at full charge is 3.0.
            speed = 3.0 * charge;
            // Only the speed follows the draw: elapsed ticks are the item's maximum use time minus
            // the remaining use time, and a pull of 0.5 gives speed 1.5 with the same 0.05 drop as
            // the crossbow.
            gravity = 0.05;
            r = 1f;
            g = 1f;
            b = 1f;
        } else if (item instanceof class_1764 && class_1764.method_7781(stack) && config.throwPreviewShowCrossbow) {
            // Only when the crossbow is loaded
            speed = 3.15; // Fast trajectory speed
            gravity = 0.05; // Standard arrow/crossbow gravity
            // The crossbow branch is reached only when the stack is loaded, and then shares the
            // white colour of the bow.
            r = 1f;
            g = 1f;
            b = 1f;
        } else {
            return;
        }

        // The path starts 0.5 blocks along the unit look vector from the eyes, and the initial
        // velocity is that vector times speed; for example, a pearl aimed level starts at 1.5
        // blocks per step horizontally.
        class_243 eyePos = client.field_1724.method_33571();
        class_243 look = client.field_1724.method_5828(1f);
        class_243 start = eyePos.method_1019(look.method_1021(0.5));
        class_243 velocity = look.method_1021(speed);

        TrajectorySim.Result result = TrajectorySim.simulate(client.field_1687, start, velocity, gravity, 0.99, MAX_TICKS);
        // Only the simulated points are used; they are drawn in the colour chosen above at alpha
        // 0.9.
        RenderUtil.drawPolylineXray(context, result.points(), r, g, b, 0.9f);
    }
}
