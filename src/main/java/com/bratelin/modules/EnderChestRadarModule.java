package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_742;

/** Marks players likely vulnerable right after opening an ender chest. */
public class EnderChestRadarModule implements Module {

    /**
     * How long after an opening a player stays marked.
     */
    private static final long VULNERABLE_MS = 3000;

    private final ConfigManager config;
    private final Map<UUID, Long> openedAt = new HashMap<>();

    public EnderChestRadarModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "ender_chest_radar"; }
    @Override public String displayName() { return "EnderChestRadar"; }
    @Override public boolean isEnabled() { return config.enderChestRadar; }

    @Override
    public void setEnabled(boolean enabled) {
        config.enderChestRadar = enabled;
        if (!enabled) openedAt.clear();
    }

    /** Records that the given player has just opened an ender chest. */
    public void markOpen(UUID uuid) {
        // Ignored while disabled. A reopening overwrites the timestamp and restarts the 3 s
        // window.
        if (isEnabled()) openedAt.put(uuid, System.currentTimeMillis());
    }

    private boolean isVulnerable(UUID uuid) {
        Long at = openedAt.get(uuid);
        // Checks the clock as well as relying on the onTick prune, so an entry that expired
        // between prunes is not drawn.
        return at != null && System.currentTimeMillis() - at < VULNERABLE_MS;
    }

    @Override
    public void onTick(class_310 client) {
        if (openedAt.isEmpty()) return;
        long cutoff = System.currentTimeMillis() - VULNERABLE_MS;
        openedAt.values().removeIf(t -> t < cutoff);
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        if (openedAt.isEmpty()) return;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) return;

        // Every loaded player is checked with no distance limit.
        for (class_742 p : client.field_1687.method_18456()) {
            if (!isVulnerable(p.method_5667())) continue;
            class_238 box = p.method_5829();
            RenderUtil.drawWorldText(context,
                    new class_243(p.method_23317(), box.field_1325 + 0.5, p.method_23321()),
                    "📦 OPEN", 0xFFFF3030);
        }
    }

    @Override
    public void onDisconnect() {
        openedAt.clear();
    }
}
