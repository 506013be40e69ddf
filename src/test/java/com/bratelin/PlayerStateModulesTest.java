/*
 * Checks modules that react to the local player. Each test enables one module, changes the
 * player's health, effects, yaw or an option through client and player, advances with ticks(), and
 * then reads back the option value, the effect, the yaw, isActive/shouldMask or the lines frame()
 * returns. Restoring a value the user had set is checked separately for effect expiry, for disable
 * and for method_18099.
 */
package com.bratelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_7172;

import org.junit.jupiter.api.Test;

/** Modules that read the local player and change an option, an effect, the yaw, or draw on the HUD. */
class PlayerStateModulesTest extends ModHarness {
    /**
     * Durations count in the same ticks that ticks() advances, so a length of 3 has run out within
     * the three ticks antiBlind waits.
     */
    private static class_1293 effect(net.minecraft.class_1291 type, int duration) {
        return new class_1293(type, duration, 0, false, false, false);
    }

    @Test
    void antiBlindRaisesGammaWhileBlindAndGivesTheUsersValueBack() {
        class_7172<Double> gamma = client.field_1690.method_42473();
        // 0.3 stands for the user's own choice. Every restore check below expects exactly this
        // value back.
        gamma.method_41748(0.3);
        mod.antiBlind.setEnabled(true);
        // Blindness lasts 3 ticks: after one tick gamma is forced to 1.0, and after two more the
        // effect is gone and gamma is back at 0.3.
        player.method_6092(effect(class_1294.field_5919, 3));
        ticks(1);
        assertEquals(1.0, gamma.method_41753());
        ticks(2);
        assertEquals(0.3, gamma.method_41753(), "restored when Blindness runs out");

        player.method_6092(effect(class_1294.field_5919, 100));
        ticks(1);
        // Blindness still has about 99 ticks left here, so restoring the value depends on disable
        // alone, with no tick in between.
        mod.antiBlind.setEnabled(false);
        assertEquals(0.3, gamma.method_41753(), "restored on disable");

        mod.antiBlind.setEnabled(true);
        ticks(1);
        assertEquals(1.0, gamma.method_41753());
        // Gamma is at 1.0 when method_18099 is called, so the 0.3 afterwards shows that this path
        // also gives back the saved value.
        client.method_18099();
        assertEquals(0.3, gamma.method_41753(), "restored on disconnect");
    }

    @Test
    void focusZoneFlashesARedBorderThatFades() {
        mod.focusZone.setEnabled(true);
        mod.config.focusFadeSeconds = 0.2;
        ticks(1);
        assertTrue(matching(frame(), "cc0000").isEmpty(), "no hit yet");
        // Setting field_6235 to 10 stands for the hit. The next tick starts the flash.
        player.field_6235 = 10;
        ticks(1);
        assertEquals(12, matching(frame(), "cc0000").size(), "three borders of four strips");
        // Only a 250 ms sleep separates the two frames, so the 0.2 s fade is timed by real time,
        // not by ticks.
        sleep(250);
        assertTrue(matching(frame(), "cc0000").isEmpty(), "faded out");
    }

    @Test
    void jitterCorrectionSmoothsNoisyYawAndLeavesSteadyTurning() {
        mod.jitterCorrection.setEnabled(true);
        // Yaw rises by 2 each tick from 0 to 10, and each steady step comes back unchanged.
        for (float yaw = 0; yaw <= 10; yaw += 2) {
            player.method_36456(yaw);
            ticks(1);
            assertEquals(yaw, player.method_36454(), "steady turning is left alone");
        }
        // Turning the module off and on empties the window. The next four noisy yaws are all
        // returned unchanged, which holds only if the steady yaws from before were dropped.
        mod.jitterCorrection.setEnabled(false);
        mod.jitterCorrection.setEnabled(true);
        float[] noisy = {0, 20, -20, 20};
        for (float yaw : noisy) {
            player.method_36456(yaw);
            ticks(1);
            assertEquals(yaw, player.method_36454(), "window not full yet");
        }
        // The fifth sample fills the window. The result, 0, is halfway between this -20 and the
        // previous 20.
        player.method_36456(-20);
        ticks(1);
        assertEquals(0f, player.method_36454(), 1e-4, "blended halfway toward the previous yaw of 20");
    }

    @Test
    void lowHpFocusIsActiveBelowSixHpOnlyWhileEnabled() {
        // 5 HP while disabled gives false, so isActive needs both the module enabled and low
        // health. 6 HP also gives false, so the bound is strictly below six.
        player.method_6033(5f);
        assertFalse(mod.lowHpFocus.isActive());
        mod.lowHpFocus.setEnabled(true);
        assertTrue(mod.lowHpFocus.isActive());
        player.method_6033(6f);
        assertFalse(mod.lowHpFocus.isActive());
    }

    @Test
    void lowHpPulseDrawsAScreenBorderBelowTheThreshold() {
        mod.lowHpPulse.setEnabled(true);
        // 10 HP is the 50% the message names (so a maximum of 20) and is above 30%. 5 HP is 25%
        // and draws the border.
        player.method_6033(10f);
        assertTrue(matching(frame(), "fill").isEmpty(), "50% is above 30%");
        player.method_6033(5f);
        List<String> fills = matching(frame(), "fill");
        // The frame is 427 by 240. The top (y 0 to 4) and bottom (236 to 240) strips span the full
        // width, while the left and right strips cover only y 4 to 236, so no corner is filled
        // twice.
        assertEquals(4, fills.size());
        assertTrue(fills.get(0).startsWith("fill 0 0 427 4 "));
        assertTrue(fills.get(1).startsWith("fill 0 236 427 240 "));
        assertTrue(fills.get(2).startsWith("fill 0 4 4 236 "));
        assertTrue(fills.get(3).startsWith("fill 423 4 427 236 "));
    }

    @Test
    void nightVisionIsGrantedRenewedEvery600TicksAndRemovedOnDisable() {
        mod.nightVision.setEnabled(true);
        ticks(1);
        // The first grant lasts 800 ticks. 600 ticks later 200 are left, and on tick 601 it is
        // back at 800, so it is renewed once 600 ticks have passed since the grant.
        assertEquals(800, player.method_6112(class_1294.field_5925).method_5584());
        ticks(600);
        assertEquals(200, player.method_6112(class_1294.field_5925).method_5584(), "not renewed before 600 ticks");
        ticks(1);
        assertEquals(800, player.method_6112(class_1294.field_5925).method_5584(), "renewed");
        mod.nightVision.setEnabled(false);
        // Disabling removes the effect at once instead of letting it run out.
        assertFalse(player.method_6059(class_1294.field_5925));
    }

    @Test
    void streamModeMasksOnceAWatchedProgramRunsCheckingEvery100Ticks() throws Exception {
        mod.streamMode.setEnabled(true);
        ticks(1);
        // The first enabled tick already checks. The next check comes 100 ticks later, so a
        // program started in between is not seen until then.
        assertFalse(mod.streamMode.shouldMask(), "no streaming program runs here");

        // A copy of /bin/sleep named obs gives a process with that name that runs for 30 seconds.
        // The finally block ends it even when an assertion fails.
        Path fakeObs = Files.createTempDirectory("bratelin").resolve("obs");
        Files.copy(Path.of("/bin/sleep"), fakeObs);
        fakeObs.toFile().setExecutable(true);
        Process obs = new ProcessBuilder(fakeObs.toString(), "30").start();
        try {
            // 99 ticks is one short of the 100-tick interval. The next tick makes the check that
            // finds obs.
            ticks(99);
            assertFalse(mod.streamMode.shouldMask(), "not checked again yet");
            ticks(1);
            assertTrue(mod.streamMode.shouldMask());
            // Masking stops at once on disable, although obs is still running.
            mod.streamMode.setEnabled(false);
            assertFalse(mod.streamMode.shouldMask());
        } finally {
            obs.destroy();
        }
    }

    @Test
    void witherHeartsShowsTheHpNumberOnlyUnderWither() {
        mod.witherHearts.setEnabled(true);
        player.method_6033(7.5f);
        assertTrue(matching(frame(), "hud text").isEmpty());
        player.method_6092(effect(class_1294.field_5920, 100));
        // 7.5 HP is drawn as "8", so half points are rounded up, in ffff5555 at 100, 201.
        assertEquals(List.of("hud text \"8\" 100 201 ffff5555"), matching(frame(), "hud text"));
    }
}
