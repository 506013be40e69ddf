/*
 * Drives the module menu with simulated key and mouse input, and checks that clicks and typing
 * change the mod's state and that closing the menu saves it. The helpers turn each step into calls
 * on client.field_1774 and on the open screen client.field_1755. widget finds a widget by its
 * exact label. clickSettingsOf picks the widget beside a toggle. The single test runs as one chain
 * (open, toggle, edit fields, close, start again), and each step uses the screen the step before
 * left open.
 */
package com.bratelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bratelin.gui.ModuleMenuScreen;

import java.util.List;

import net.minecraft.class_339;
import net.minecraft.class_342;

import org.junit.jupiter.api.Test;

class ModuleMenuTest extends ModHarness {
    private static final int RIGHT_SHIFT = 344;
    private static final int ESCAPE = 256;
    private static final int BACKSPACE = 259;

    /**
     * Calls method_1466 twice, with 1 and then 0 as the fourth argument, so every key is pressed
     * and then released before the next step.
     */
    private void key(int key) {
        client.field_1774.method_1466(0L, key, 0, 1, 0);
        client.field_1774.method_1466(0L, key, 0, 0, 0);
    }

    private void type(String text) {
        text.chars().forEach(c -> client.field_1774.method_1457(0L, c, 0));
    }

    private List<class_339> widgets() {
        return client.field_1755.method_25396();
    }

    private class_339 widget(String message) {
        // The label must match exactly, so a toggle that now reads ON is no longer found as OFF.
        // orElseThrow fails the test when no widget matches.
        return widgets().stream().filter(w -> w.method_25369().getString().equals(message)).findFirst().orElseThrow();
    }

    private void click(class_339 widget) {
        // The true result of method_25402 is asserted, so a click the screen does not handle fails
        // at once instead of at a later, less clear assertion.
        assertTrue(client.field_1755.method_25402(widget.method_46426() + 1, widget.method_46427() + 1, 0));
    }

    private void clickSettingsOf(class_339 toggle) {
        // Takes the first widget in list order that has the toggle's method_46427 value and a
        // larger method_46426 value. That is not necessarily the nearest one.
        click(widgets().stream().filter(w -> w.method_46427() == toggle.method_46427() && w.method_46426() > toggle.method_46426())
                .findFirst().orElseThrow());
    }

    @Test
    void rightShiftOpensTheMenuWhoseChangesAreSavedOnClose() throws Exception {
        key(RIGHT_SHIFT);
        ticks(1);
        assertInstanceOf(ModuleMenuScreen.class, client.field_1755);
        // Twenty-six labels end in ": OFF", the same number StartTest counts in mod.modules, so
        // all of them start disabled.
        assertEquals(26, widgets().stream().filter(w -> w.method_25369().getString().endsWith(": OFF")).count());

        click(widget("ThreatRadar: OFF"));
        assertTrue(mod.threatRadar.isEnabled());
        assertEquals("ThreatRadar: ON", widget("ThreatRadar: ON").method_25369().getString());

        clickSettingsOf(widget("ThreatRadar: ON"));
        List<class_342> fields = widgets().stream().filter(w -> w instanceof class_342).map(w -> (class_342) w).toList();
        // The fields are read in list order: the first holds 16.0, which the next steps tie to
        // threatRadarRadius, and the second holds 0.7, tied to threatRadarDot.
        assertEquals(List.of("16.0", "0.7"), fields.stream().map(class_342::method_1882).toList());
        click(fields.get(0));
        // Four backspaces clear the four characters of "16.0" before "12" is typed, and the radius
        // changes as soon as the text does, with no confirm step.
        for (int i = 0; i < 4; i++) key(BACKSPACE);
        type("12");
        assertEquals(12.0, mod.config.threatRadarRadius);
        click(fields.get(1));
        // "0.7x" does not parse, so the field keeps the text while the config keeps its last good
        // value.
        type("x");
        assertEquals("0.7x", fields.get(1).method_1882());
        assertEquals(0.7, mod.config.threatRadarDot, "text that does not parse is ignored");

        clickSettingsOf(widget("RageShield: OFF"));
        // In the RageShield settings a single click on the "ON" button turns rageShieldShowQueue
        // to false.
        click(widget("ON"));
        assertFalse(mod.config.rageShieldShowQueue);

        key(ESCAPE);
        assertNull(client.field_1755);
        // start() runs the mod again, so the radius of 12.0 and the other values checked next can
        // only come from what closing with Escape saved.
        start();
        assertTrue(mod.threatRadar.isEnabled(), "the next start loads what closing saved");
        assertEquals(12.0, mod.config.threatRadarRadius);
        assertEquals(0.7, mod.config.threatRadarDot);
        assertFalse(mod.config.rageShieldShowQueue);
    }
}
