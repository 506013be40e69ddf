/*
 * Places other players, blocks and projectiles around the local player, enables one module that
 * looks at the world, and matches the lines returned by frame() or ticksLog() by substring: boxes,
 * fills, vertices, HUD text and sounds. spawn() sets position and velocity before Host.spawn adds
 * the entity to client.field_1687. Expected boxes are given relative to the player's eye, at (0.5,
 * 65.62, 0.5) in these tests. Colours and coordinates in the strings are exact to two decimals, so
 * a change in a module's formatting or rounding breaks these tests.
 */
package com.bratelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_1684;
import net.minecraft.class_1685;
import net.minecraft.class_1686;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1776;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1828;
import net.minecraft.class_1835;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_742;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Modules that look at the world around the player and draw in it or on the HUD. The player faces +X. */
class WorldModulesTest extends ModHarness {
    @BeforeEach
    void faceEast() {
        // Yaw -90 is the facing toward +X that the class comment names. The left and right blocks,
        // the watcher behind us and the threat ahead are all placed against it.
        player.method_36456(-90f);
    }

    private <T extends class_1297> T spawn(T entity, double x, double y, double z, class_243 velocity) {
        entity.method_5814(x, y, z);
        entity.method_18799(velocity);
        return Host.spawn(client.field_1687, entity);
    }

    @Test
    void enemyFoodLevelLabelsMedThenHighAfterAHealWithoutRegeneration() {
        // Both players stand 4 blocks away at 10 HP. Only Alex gets the field_5924 effect, which
        // the assertion below names Regeneration.
        class_742 steve = other("Steve", 4.5, 64, 0.5);
        class_742 alex = other("Alex", 0.5, 64, 4.5);
        steve.method_6033(10f);
        alex.method_6033(10f);
        alex.method_6092(new class_1293(class_1294.field_5924, 100, 0, false, false, false));
        mod.enemyFoodLevel.setEnabled(true);
        ticks(1);
        assertEquals(2, matching(frame(), "\"🍞 MED\"").size());
        // Both heal from 10 to 14 in one tick. Steve, with no Regeneration to explain it, turns
        // HIGH in green ff55ff55, while Alex stays MED.
        steve.method_6033(14f);
        alex.method_6033(14f);
        ticks(1);
        List<String> lines = frame();
        assertEquals(1, matching(lines, "\"🍞 HIGH\" ").size());
        assertTrue(matching(lines, "\"🍞 HIGH\" ").get(0).endsWith("ff55ff55"));
        assertEquals(1, matching(lines, "\"🍞 MED\"").size(), "Regeneration explains Alex's heal");
    }

    @Test
    void enemyFoodLevelLabelsAnEaterLowUntilTheySprint() {
        class_742 steve = other("Steve", 4.5, 64, 0.5);
        // Steve starts using a held item built from class_1792(true). 40 ticks later he is done,
        // but the LOW label in red ffff5555 stays.
        steve.method_6122(class_1268.field_5808, new class_1799(new class_1792(true)));
        steve.method_6019(class_1268.field_5808);
        mod.enemyFoodLevel.setEnabled(true);
        ticks(40);
        List<String> lines = matching(frame(), "\"🍞 LOW\" ");
        assertEquals(1, lines.size(), "still LOW once done eating");
        assertTrue(lines.get(0).endsWith("ffff5555"));
        // After method_5728(true) Steve counts as a sprinter, and one tick later the label falls
        // back to MED.
        steve.method_5728(true);
        ticks(1);
        assertEquals(1, matching(frame(), "\"🍞 MED\"").size(), "a sprinter is not LOW");
    }

    @Test
    void engageSenseShowsAPipAndOneSoundForAWatcherBehindUs() {
        // The watcher is 6 blocks behind at x -5.5 and faces +X as we do, so he looks at our back.
        class_742 watcher = other("Steve", -5.5, 64, 0.5);
        watcher.method_36456(-90f);
        mod.engageSense.setEnabled(true);
        // The first tick logs exactly one sound, at pitch 1.40.
        assertEquals(List.of("sound field_14622 pitch 1.40"), ticksLog(1));
        // The pip is an 8 by 8 fill from x 209 to 217. Its centre, 213, is the middle of the
        // 427-wide frame, which marks "straight behind".
        assertEquals(List.of("fill 209 212 217 220 ffff3b30"), matching(frame(), "fill"), "pip straight behind");
        assertTrue(ticksLog(1).isEmpty(), "not again within 2 s");

        // At yaw 90 the watcher faces away, and the pip disappears on the next tick.
        watcher.method_36456(90f);
        ticks(1);
        assertTrue(matching(frame(), "fill").isEmpty(), "looking away");
    }

    @Test
    void peekAssistOutlinesTheClosestSideHitOnlyWhileAStrafeKeyIsHeld() {
        // The two blocks are at z 3 and z -2, at the eye's block height. Seen facing +X, z -2 is
        // on the left.
        client.field_1687.method_8501(new class_2338(0, 65, 3), class_2246.field_10340.method_9564());
        client.field_1687.method_8501(new class_2338(0, 65, -2), class_2246.field_10340.method_9564());
        mod.peekAssist.setEnabled(true);
        ticks(1);
        assertTrue(matching(frame(), "box").isEmpty(), "no strafe key, no rays");
        // Key code 68 is pressed here and released below. The test treats it as a strafe key.
        client.field_1774.method_1466(0L, 68, 0, 1, 0);
        ticks(1);
        // The block at (0, 65, -2) has its centre at (0.5, 65.5, -1.5). Relative to the eye that
        // is (0, -0.12, -2.0), and the box grows it to 1.04 on each axis. The near face at z -1 is
        // 1.5 from z 0.5, and the right block's face at z 3 is 2.5 away.
        assertEquals(List.of("box -0.52 -0.64 -2.52 0.52 0.40 -1.48 rgba 0.20 1.00 0.40 0.90"),
                matching(frame(), "box"), "the left block, 1.5 away, beats the right one, 2.5 away");
        client.field_1774.method_1466(0L, 68, 0, 0, 0);
        ticks(1);
        assertTrue(matching(frame(), "box").isEmpty());
    }

    @Test
    void potionAimPredictorDrawsThePathAndSplashRingsInThePotionsColour() {
        class_1799 potion = new class_1799(new class_1828());
        // 0xFF8000 becomes rgba 1.00 0.50 0.00, since 0x80 is 128 and 128/255 is 0.50.
        potion.method_7948().method_10569("CustomPotionColor", 0xFF8000);
        class_1686 thrown = spawn(new class_1686(), 0.5, 70, 0.5, new class_243(0.3, 0, 0));
        thrown.method_16940(potion);
        mod.potionAimPredictor.setEnabled(true);
        List<String> lines = frame();
        assertTrue(matching(lines, "xray vertex").size() > 2);
        // The rings are drawn at alpha 0.70 and the flight path at 0.90. The path's count is
        // therefore every xray vertex minus the 75 ring points.
        assertEquals(75, matching(lines, "rgba 1.00 0.50 0.00 0.70").size(), "three rings of 25 points");
        assertEquals(matching(lines, "xray vertex").size() - 75, matching(lines, "rgba 1.00 0.50 0.00 0.90").size());
    }

    @Test
    void projectileTrackerDrawsPearlsAndFlyingArrowsWithImpactCrosses() {
        class_1684 pearl = spawn(new class_1684(), 0.5, 70, 0.5, new class_243(0.5, 0, 0));
        // The pearl's owner is the local player, which is what makes it green.
        pearl.method_7432(player);
        class_1665 landed = spawn(new class_1665(), 3.5, 64, 3.5, new class_243(0.5, 0, 0));
        // method_24830(true) marks the arrow as landed, so it draws no path. The single yellow
        // cross of 6 lines belongs to the pearl.
        landed.method_24830(true);
        mod.projectileTracker.setEnabled(true);
        List<String> lines = frame();
        assertFalse(matching(lines, "rgba 0.20 1.00 0.20 0.90").isEmpty(), "our own pearl is green");
        assertTrue(matching(lines, "rgba 1.00 0.55 0.10").isEmpty(), "a landed arrow is skipped");
        assertEquals(6, matching(lines, "rgba 1.00 1.00 0.00 0.90").size(), "one impact cross");

        // Now airborne at x 20.5, the arrow has no ground below. Its 61 vertices are the start
        // point plus one per tick for the full 60 ticks, and it adds no cross because it hits
        // nothing.
        landed.method_24830(false);
        landed.method_5814(20.5, 70, 0.5);
        lines = frame();
        assertEquals(61, matching(lines, "rgba 1.00 0.55 0.10 0.90").size(), "60 ticks over the void");
        assertEquals(6, matching(lines, "rgba 1.00 1.00 0.00 0.90").size(), "no cross without a hit");
    }

    @Test
    void strafeMirrorOutlinesTheLastTrailTicksPositionsNewestBrightest() {
        mod.strafeMirror.setEnabled(true);
        // Eight ticks run but only the last 5 positions are kept. Alpha rises by 0.07 per step,
        // from 0.07 for the oldest to 0.35 for the newest.
        mod.config.strafeTrailTicks = 5;
        player.method_18799(new class_243(0, 0, 0.2));
        ticks(8);
        List<String> boxes = matching(frame(), "box");
        assertEquals(5, boxes.size());
        assertTrue(boxes.get(0).endsWith("rgba 0.20 0.60 1.00 0.07"));
        assertTrue(boxes.get(4).endsWith("rgba 0.20 0.60 1.00 0.35"));
        // -0.30 and -1.62 are half the box width and the eye height, so the newest box sits at the
        // player's own feet.
        assertTrue(boxes.get(4).startsWith("box -0.30 -1.62 -0.30 "), "newest at the player's feet");
    }

    @Test
    void threatRadarMarksOnlyAPlayerMovingTowardUs() {
        // Steve is 8 ahead and moves toward us. Alex is 8 to the side and does not move. Bob is 8
        // behind and moves away at the same speed, so only Steve is marked.
        other("Steve", 8.5, 64, 0.5).method_18799(new class_243(-0.25, 0, 0));
        other("Alex", 0.5, 64, 8.5);
        other("Bob", -7.5, 64, 0.5).method_18799(new class_243(-0.25, 0, 0));
        mod.threatRadar.setEnabled(true);
        ticks(1);
        List<String> lines = frame();
        // The box is 0.6 wide and 1.8 tall from the feet. Its x centre, 7.75, is one step of
        // Steve's -0.25 velocity short of his spawn offset of 8.0.
        assertEquals(List.of("box 7.45 -1.62 -0.30 8.05 0.18 0.30 rgba 1.00 0.15 0.15 0.90"), matching(lines, "box"));
        assertEquals(4, matching(lines, "line vertex").size(), "a chevron of two segments");
    }

    @Test
    void throwPreviewDrawsTheHeldItemsPathOnlyWhenReadyAndToggledOn() {
        mod.throwPreview.setEnabled(true);
        class_1799 loadedCrossbow = new class_1799(new class_1764());
        // method_7782(stack, true) loads this crossbow, and the empty one set below is left
        // unloaded.
        class_1764.method_7782(loadedCrossbow, true);
        Map<class_1792, String> colours = Map.of(new class_1828(), "0.70 0.20 1.00", new class_1776(), "1.00 0.90 0.10",
                new class_1835(), "0.20 0.80 1.00");
        // Map.of gives no order, which does not matter here: each item's colour is checked on its
        // own frame.
        for (Map.Entry<class_1792, String> item : colours.entrySet()) {
            player.method_6122(class_1268.field_5808, new class_1799(item.getKey()));
            assertFalse(matching(frame(), "rgba " + item.getValue()).isEmpty(), item.getValue());
        }
        player.method_6122(class_1268.field_5808, loadedCrossbow);
        assertFalse(matching(frame(), "xray").isEmpty(), "loaded crossbow");
        player.method_6122(class_1268.field_5808, new class_1799(new class_1764()));
        assertTrue(matching(frame(), "xray").isEmpty(), "unloaded crossbow");

        player.method_6122(class_1268.field_5808, new class_1799(new class_1753()));
        assertTrue(matching(frame(), "xray").isEmpty(), "bow not drawn");
        player.method_6019(class_1268.field_5808);
        // The bow is drawn with method_6019, and 10 ticks later its path appears.
        ticks(10);
        assertFalse(matching(frame(), "xray").isEmpty(), "drawn bow");

        mod.config.throwPreviewShowPearls = false;
        player.method_6122(class_1268.field_5808, new class_1799(new class_1776()));
        assertTrue(matching(frame(), "xray").isEmpty(), "pearls toggled off");
    }

    @Test
    void tridentReturnLinesAnothersTridentToItsOwnerAndSoundsOnceAsWeCrossIt() {
        class_742 steve = other("Steve", 8.5, 64, 0.5);
        // The trident flies at eye height toward Steve, who is its owner. Its line from x -3.5 to
        // 8.5 passes through us at x 0.5, which is what counts as crossing.
        class_1685 trident = spawn(new class_1685(), -3.5, 65.62, 0.5, new class_243(1, 0, 0));
        trident.method_7432(steve);
        mod.tridentReturn.setEnabled(true);
        List<String> lines = frame();
        // Two red vertices form one line from the trident to its owner. The crossing sound at
        // pitch 1.80 plays on the first frame only.
        assertEquals(2, matching(lines, "rgba 1.00 0.20 0.20 0.90").size());
        assertEquals(List.of("sound field_14622 pitch 1.80"), matching(lines, "sound"));
        assertTrue(matching(frame(), "sound").isEmpty(), "once per crossing");

        // With its velocity reversed the trident moves away from Steve, and the module draws
        // nothing at all.
        trident.method_18799(new class_243(-1, 0, 0));
        assertTrue(frame().isEmpty(), "flying away from its owner");
    }

    @Test
    void voidProximityAlertMarksANearbyPlayerWithNoGroundBelow() {
        other("Steve", 20.5, 64, 0.5);
        class_742 alex = other("Alex", 4.5, 64, 0.5);
        mod.voidProximityAlert.setEnabled(true);
        ticks(1);
        List<String> lines = frame();
        // Steve at x 20.5 is the one without ground, boxed in 0.70 0.20 1.00. Alex, 4 blocks away,
        // has ground and gets no box.
        assertEquals(List.of("box 19.70 -1.62 -0.30 20.30 0.18 0.30 rgba 0.70 0.20 1.00 0.95"), matching(lines, "box"));
        assertEquals(1, matching(lines, "\"VOID\"").size());

        // The player and Alex move down to y 2, and a block is placed at (4, 1, 0) under Alex.
        // Ground that low still counts as ground, so nothing is marked.
        player.method_5814(0.5, 2, 0.5);
        client.field_1687.method_8501(new class_2338(4, 1, 0), class_2246.field_10340.method_9564());
        alex.method_5814(4.5, 2, 0.5);
        ticks(1);
        assertTrue(frame().isEmpty(), "on cave ground below y 5, far above the floor at -64");
    }
}
