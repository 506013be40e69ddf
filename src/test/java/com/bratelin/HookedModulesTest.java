package com.bratelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_742;

import org.junit.jupiter.api.Test;

/** The module side of the mixins: what a hook calls, and what the module then does. */
class HookedModulesTest extends ModHarness {
    @Test
    void enderChestRadarLabelsAMarkedPlayerForThreeSeconds() {
        class_742 steve = other("Steve", 5.5, 64, 0.5);
        // Marked while disabled, so nothing shows, and the player has to be marked again after
        // enabling.
        mod.enderChestRadar.markOpen(steve.method_5667());
        assertTrue(matching(frame(), "OPEN").isEmpty(), "ignored while disabled");
        mod.enderChestRadar.setEnabled(true);
        mod.enderChestRadar.markOpen(steve.method_5667());
        assertEquals(1, matching(frame(), "\"📦 OPEN\"").size());
        // The label lasts three seconds of real time; the tick after the sleep clears it.
        sleep(3000);
        ticks(1);
        assertTrue(matching(frame(), "OPEN").isEmpty());
    }
}
