/*
 * Buffers chat components handed to queue(). On the first tick where the buffer is non-empty and
 * neither BrateLinMod's combatFocus has focus nor its targetBrand has a target, it either forwards
 * them in arrival order through client.field_1705's method_1743 or discards them, depending on
 * rageShieldShowQueue. Disabling or disconnecting empties the buffer.
 */
package com.bratelin.modules;

import com.bratelin.BrateLinMod;
import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;

/** Holds chat messages during combat, showing or dropping them once the fight ends. */
public class RageShieldModule implements Module {
    private final ConfigManager config;
    /**
     * FIFO buffer: addLast in queue and pollFirst when flushing keep the original message order.
     */
    private final Deque<class_2561> queued = new ArrayDeque<>();

    public RageShieldModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "rage_shield";
    }

    @Override
    public String displayName() {
        return "RageShield";
    }

    @Override
    public boolean isEnabled() {
        return config.rageShield;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.rageShield = enabled;
        if (!enabled) queued.clear();
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofBoolean("Show queue after fight", () -> config.rageShieldShowQueue,
                v -> config.rageShieldShowQueue = v));
    }

    public boolean isCombatActive() {
        BrateLinMod mod = BrateLinMod.INSTANCE;
        // With no BrateLinMod.INSTANCE, combat counts as over, so the next tick flushes or drops
        // the buffer.
        if (mod == null) return false;
        return mod.combatFocus.hasFocus() || mod.targetBrand.hasTarget();
    }

    /** Holds a message until combat ends. */
    public void queue(class_2561 message) {
        // Appends regardless of isEnabled, so callers decide which messages to hold.
        queued.addLast(message);
    }

    @Override
    public void onTick(class_310 client) {
        if (queued.isEmpty() || isCombatActive()) return;
        // Combat ended; show the queue (or drop it).
        if (config.rageShieldShowQueue && client.field_1705 != null) {
            while (!queued.isEmpty()) {
                client.field_1705.method_1743().method_1812(queued.pollFirst());
            }
        } else {
            // Also reached when rageShieldShowQueue is on but client.field_1705 is null, so the
            // held messages are dropped in that case too.
            queued.clear();
        }
    }

    @Override
    public void onDisconnect() {
        queued.clear();
    }
}
