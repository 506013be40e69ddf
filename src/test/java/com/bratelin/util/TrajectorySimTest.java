/*
 * Checks that TrajectorySim.simulate stops a straight, slightly falling flight at the first block
 * in its way, with the impact point as the last point of the path.
 */
package com.bratelin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class TrajectorySimTest {
    @Test
    void stopsInsideTheFirstSolidBlockOnThePath() {
        class_638 world = new class_638();
        // A wall at x 5 from y 0 to 19, plus a block at (8, 9, 0) behind it that the path must
        // never reach.
        for (int y = 0; y < 20; y++) world.method_8501(new class_2338(5, y, 0), class_2246.field_10340.method_9564());
        world.method_8501(new class_2338(8, 9, 0), class_2246.field_10340.method_9564());

        // The flight starts at (0.5, 10.5, 0.5) and moves 1 per tick along x. With 0.05 and 0.99
        // as the next arguments it also loses height, so it meets the wall in block (5, 9, 0), not
        // (5, 10, 0).
        TrajectorySim.Result result = TrajectorySim.simulate(world, new class_243(0.5, 10.5, 0.5),
                new class_243(1, 0, 0), 0.05, 0.99, 60);

        assertTrue(result.hitBlock());
        assertEquals(new class_2338(5, 9, 0), class_2338.method_49638(result.impact()));
        assertEquals(result.impact(), result.points().get(result.points().size() - 1));
        // Six points: the start plus one per tick until x passes 5 on the fifth tick. The limit of
        // 60 ticks is never reached.
        assertEquals(6, result.points().size(), "the start and five ticks");
    }
}
