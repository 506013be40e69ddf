/*
 * Starts the mod and checks that it holds 26 modules with distinct ids, and that a tick runs only
 * the enabled ones.
 */
package com.bratelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bratelin.core.Module;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

import org.junit.jupiter.api.Test;

class StartTest extends ModHarness {
    @Test
    void entrypointHoldsEveryModuleAndTicksOnlyEnabledOnes() {
        assertEquals(26, mod.modules.size());
        assertEquals(26, mod.modules.stream().map(Module::id).distinct().count());

        mod.nightVision.setEnabled(true);
        // Blindness is added while AntiBlind is off. Gamma staying at 0.5 shows that a disabled
        // module is not ticked.
        player.method_6092(new class_1293(class_1294.field_5919, 100, 0, false, false, false));
        ticks(1);

        assertTrue(player.method_6059(class_1294.field_5925), "enabled NightVision ticked");
        assertEquals(0.5, client.field_1690.method_42473().method_41753(), "disabled AntiBlind did not tick");
    }
}
