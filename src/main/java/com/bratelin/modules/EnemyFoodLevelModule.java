package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1294;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;

/**
 * Estimates enemy food level from observable behavior (eating, healing without Regeneration,
 * sprinting) and shows a coarse label above each nearby enemy.
 */
public class EnemyFoodLevelModule implements Module {

    /**
     * Coarse estimate. A player first seen starts at MED.
     */
    private enum Level { LOW, MED, HIGH }

    private final ConfigManager config;
    private final Map<UUID, Level> estimate = new HashMap<>();
    private final Map<UUID, Float> lastHealth = new HashMap<>();

    public EnemyFoodLevelModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "enemy_food_level"; }
    @Override public String displayName() { return "EnemyFoodLevel"; }
    @Override public boolean isEnabled() { return config.enemyFoodLevel; }

    @Override
    public void setEnabled(boolean enabled) {
        config.enemyFoodLevel = enabled;
        if (!enabled) {
            estimate.clear();
            lastHealth.clear();
        }
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofDouble("Radius", () -> config.enemyFoodRadius, v -> config.enemyFoodRadius = v));
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        for (class_742 p : client.field_1687.method_18456()) {
            if (p == client.field_1724) continue;
            // Out-of-range players are skipped entirely, so their estimate and last health stay
            // frozen until they return.
            if (p.method_19538().method_1022(client.field_1724.method_19538()) > config.enemyFoodRadius) continue;

            UUID uuid = p.method_5667();
            Level level = estimate.getOrDefault(uuid, Level.MED);

            // Signal 1: currently using a food item.
            if (p.method_6115() && p.method_6030().method_7909().method_19263()) {
                // This also pulls a HIGH player down to LOW, so HIGH lasts only until the next
                // time they are seen eating.
                level = Level.LOW; // they are hungry enough to eat
            }

            // Signal 2: a health gain without Regeneration implies a heal source was used.
            Float prev = lastHealth.get(uuid);
            // The 0.01 margin keeps float noise from counting as a heal. A previous reading is
            // required, so a player's first tick in range never yields HIGH.
            if (prev != null && p.method_6032() > prev + 0.01f && !p.method_6059(class_1294.field_5924)) {
                level = Level.HIGH;
            }
            // Stored on every tick in range, so the comparison is always against the previous
            // tick.
            lastHealth.put(uuid, p.method_6032());

            // A sprinting player cannot be at the lowest estimate.
            if (p.method_5624() && level == Level.LOW) {
                level = Level.MED;
            }

            estimate.put(uuid, level);
        }
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        if (estimate.isEmpty()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        for (class_742 p : client.field_1687.method_18456()) {
            if (p == client.field_1724) continue;
            Level level = estimate.get(p.method_5667());
            // Both the estimate and the radius are rechecked. Entries for players now out of range
            // are kept but not drawn.
            if (level == null || p.method_19538().method_1022(client.field_1724.method_19538()) > config.enemyFoodRadius) continue;

            class_238 box = p.method_5829();
            int color = switch (level) {
                case HIGH -> 0xFF55FF55;
                case MED  -> 0xFFFFD700;
                case LOW  -> 0xFFFF5555;
            };
            RenderUtil.drawWorldText(context,
                    new class_243(p.method_23317(), box.field_1325 + 0.7, p.method_23321()),
                    "🍞 " + level, color);
        }
    }

    @Override
    public void onDisconnect() {
        estimate.clear();
        lastHealth.clear();
    }
}
