/*
 * Draws the local player's health as a whole number just left of the heart row, only while the
 * "Show actual value" setting is on and the player has the status effect checked below. The
 * setting is read first, so a disabled display never touches the client.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class WitherHeartsModule implements Module {

    private final ConfigManager config;

    public WitherHeartsModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "wither_hearts";
    }

    @Override
    public String displayName() {
        return "WitherHearts";
    }

    @Override
    public boolean isEnabled() {
        return config.witherHearts;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.witherHearts = enabled;
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofBoolean("Show actual value", () -> config.witherHeartsShowValue, v -> config.witherHeartsShowValue = v)
        );
    }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        if (!config.witherHeartsShowValue) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !client.field_1724.method_6059(class_1294.field_5920)) return;

        // Positioned slightly left of the actual hearts (which start at width/2 - 91)
        int x = (context.method_51421() / 2) - 91 - 22;
        // Placed 39 pixels above the bottom of the scaled screen and 22 pixels left of where the
        // heart row starts.
        int y = context.method_51443() - 39;
        // Health is rounded to the nearest whole number, so 13.6 shows as "14", then drawn in
        // opaque red.
        String hp = String.valueOf(Math.round(client.field_1724.method_6032()));

        context.method_25303(client.field_1772, hp, x, y, 0xFFFF5555);
    }
}
