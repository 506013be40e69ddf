package com.bratelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_268;
import net.minecraft.class_742;

import org.junit.jupiter.api.Test;

/** Modules fed by attacks, game messages and chat, through the events BrateLinMod registers. */
class CombatChatModulesTest extends ModHarness {
    /**
     * Goes through the attack path, so AttackEntityCallback fires as it does in play.
     */
    private void attack(class_742 target) {
        client.field_1761.method_2918(player, target);
    }

    /**
     * Arrives through the GAME event; chat() below takes the ALLOW_CHAT path.
     */
    private void gameMessage(String text) {
        client.method_44714().method_44736(class_2561.method_43470(text), false);
    }

    private void chat(String text) {
        client.method_44714().method_44941(class_2561.method_43470(text), new GameProfile(UUID.randomUUID(), "Alex"));
    }

    private List<String> chatShown() {
        return client.field_1705.method_1743().messages.stream().map(class_2561::getString).toList();
    }

    private class_268 focusTeam() {
        return client.field_1687.method_8428().method_1153("bratelin_focus");
    }

    @Test
    void combatFocusPicksTheMostEngagedPlayerAndPutsThemOnTheRedTeam() {
        // Steve stands farther away than Alex, so focus on Steve comes from the attack, not from
        // distance.
        class_742 steve = other("Steve", 8.5, 64, 0.5);
        other("Alex", 2.5, 64, 0.5);
        mod.combatFocus.setEnabled(true);
        attack(steve);
        ticks(1);
        assertEquals(List.of("Steve"), List.copyOf(focusTeam().method_1204()));
        assertEquals(class_124.field_1061, focusTeam().method_1202());
        assertEquals(1, matching(frame(), "\"FOCUS\"").size());

        // Setting field_6235 to 10 twice, two ticks apart, counts as two hits taken, and the focus
        // moves to the nearer Alex.
        for (int hit = 0; hit < 2; hit++) {
            player.field_6235 = 10;
            ticks(2);
        }
        assertEquals(List.of("Alex"), List.copyOf(focusTeam().method_1204()), "two hits taken with Alex near");

        mod.combatFocus.setEnabled(false);
        assertTrue(focusTeam().method_1204().isEmpty(), "disabling empties the team");

        mod.combatFocus.setEnabled(true);
        // Timeout 0.5 s against a 600 ms sleep; the drop happens on the tick after the sleep.
        mod.config.combatFocusTimeoutSeconds = 0.5;
        attack(steve);
        ticks(1);
        assertTrue(mod.combatFocus.hasFocus());
        sleep(600);
        ticks(1);
        assertFalse(mod.combatFocus.hasFocus());
        assertTrue(focusTeam().method_1204().isEmpty(), "dropped after the timeout");
    }

    @Test
    void targetBrandCountsHitsThenBrandsAndFades() {
        class_742 steve = other("Steve", 3.5, 64, 0.5);
        mod.targetBrand.setEnabled(true);
        attack(steve);
        attack(steve);
        // Default targetBrandHits is 3, so two attacks show "2/3" drawn in ffffaa00, with no brand
        // yet.
        assertTrue(matching(frame(), "\"2/3\"").get(0).endsWith("ffffaa00"));
        assertFalse(mod.targetBrand.hasTarget());
        attack(steve);
        assertTrue(matching(frame(), "text").isEmpty(), "no counter once branded");
        assertTrue(mod.targetBrand.isBranded(steve.method_5667()));
        assertTrue(mod.targetBrand.hasTarget());
        // A 0.05 s fade against a 100 ms sleep, checked on the following tick.
        mod.config.targetBrandFadeSeconds = 0.05;
        sleep(100);
        ticks(1);
        assertFalse(mod.targetBrand.hasTarget());
    }

    @Test
    void killFeedAnalystMarksTheKillerOfADeathMessageHot() {
        // Sent while disabled, so it must not count.
        gameMessage("Alex was slain by Steve");
        assertFalse(mod.killFeedAnalyst.isHot("Steve"), "ignored while disabled");
        mod.killFeedAnalyst.setEnabled(true);
        gameMessage("Alex was slain by Steve");
        gameMessage("Bob fell from a high place");
        assertTrue(mod.killFeedAnalyst.isHot("Steve"));
        assertFalse(mod.killFeedAnalyst.isHot("Bob"));
        assertFalse(mod.killFeedAnalyst.isHot("Alex"));
        assertEquals("Alex was slain by Steve", chatShown().get(0), "the message still reaches the chat");
    }

    @Test
    void tiltDetectorWarnsOnABadSessionAndKeepsTheLifetimeTotals() throws Exception {
        Path stats = FabricLoader.getInstance().getConfigDir().resolve("bratelin_stats.json");
        Files.createDirectories(stats.getParent());
        // A truncated stats file. The run must still start, and the totals saved later hold only
        // this session's 3 deaths.
        Files.writeString(stats, "{\"totalKills\": 4, \"totalDea");
        start();
        mod.tiltDetector.setEnabled(true);
        gameMessage("Me was slain by Steve");
        gameMessage("Me was slain by Steve");
        gameMessage("Steve was slain by Me");
        // 1 kill and 2 deaths so far; no warning before the third death.
        assertTrue(matching(frame(), "K/D").isEmpty(), "fewer than 3 deaths");
        gameMessage("Me was slain by Alex");
        // With 1 kill and 3 deaths, the session K/D is 0.33, below 0.5 × 1.0.
        assertEquals(1, matching(frame(), "⚠ K/D well below your average").size(), "1/3 is under 0.5 of 1.0");
        client.method_18099();
        assertTrue(read("bratelin_stats.json").contains("\"totalDeaths\": 3"));

        start();
        mod.tiltDetector.setEnabled(true);
        for (String message : List.of("Me was slain by Steve", "Steve was slain by Me", "Me was slain by Steve",
                "Me was slain by Steve")) {
            gameMessage(message);
        }
        // Lifetime is now 1/3. The same 0.33 this session is not under 0.5 × 0.33 ≈ 0.17.
        assertTrue(matching(frame(), "K/D").isEmpty(), "1/3 is no longer under 0.5 of the lifetime 1/3");
    }

    @Test
    void rageShieldHoldsChatDuringCombatAndShowsItAfterInOrder() {
        class_742 steve = other("Steve", 3.5, 64, 0.5);
        mod.rageShield.setEnabled(true);
        mod.targetBrand.setEnabled(true);
        // With one hit needed, a single attack brands Steve, and rageShield then counts as in
        // combat.
        mod.config.targetBrandHits = 1;
        chat("before");
        assertEquals(List.of("before"), chatShown(), "outside combat chat passes at once");

        attack(steve);
        chat("first");
        chat("second");
        // Held messages stay hidden across a tick while the brand lasts.
        ticks(1);
        assertEquals(List.of("before"), chatShown());
        mod.config.targetBrandFadeSeconds = 0.05;
        sleep(100);
        // After the fade, two ticks release the held messages in the order they arrived.
        ticks(2);
        assertEquals(List.of("before", "first", "second"), chatShown());

        // With the queue not shown, chat held during combat is dropped instead of shown later.
        mod.config.rageShieldShowQueue = false;
        // Restores a long fade so the brand lasts while "dropped" is sent.
        mod.config.targetBrandFadeSeconds = 5;
        attack(steve);
        chat("dropped");
        mod.config.targetBrandFadeSeconds = 0.05;
        sleep(100);
        ticks(2);
        chat("after");
        assertEquals(List.of("before", "first", "second", "after"), chatShown());
    }
}
