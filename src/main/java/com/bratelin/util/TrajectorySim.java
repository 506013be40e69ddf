package com.bratelin.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Projectile trajectory integration: apply drag and gravity along the
 * flight path until a block is hit, or give up after a tick budget.
 */
public final class TrajectorySim {
    private TrajectorySim() {}

    /**
     * Integrated path and impact (if any). {@code points} always includes the launch position as
     * the first sample; subsequent entries are positions after each simulated tick.
     */
    public record Result(List<class_243> points, class_243 impact, boolean hitBlock) {}

    /**
     * Simulate a projectile's path with gravity and air drag. Returns a polyline sampled at
     * tick resolution until the projectile would overlap a block with a collision shape, or
     * {@code maxTicks} elapses.
     */
    public static Result simulate(
            class_1937 world,
            class_243 start,
            class_243 velocity,
            double gravity,
            double drag,
            int maxTicks
    ) {
        List<class_243> points = new ArrayList<>();
        class_243 pos = start;
        class_243 vel = velocity;
        points.add(pos);
        for (int i = 0; i < maxTicks; i++) {
            // Drag scales the velocity before gravity is subtracted, every tick. Starting at rest
            // with drag 0.99 and gravity 0.05, the first step moves 0.05 down.
            vel = vel.method_1021(drag).method_1023(0.0, gravity, 0.0);
            class_243 next = pos.method_1019(vel);
            class_2338 bp = class_2338.method_49638(next);
            // Only the block containing the new position is tested. The recorded impact lies
            // inside that block, not on its face.
            if (!world.method_8320(bp).method_26220(world, bp).method_1110()) {
                points.add(next);
                return new Result(points, next, true);
            }
            pos = next;
            points.add(pos);
        }
        // With maxTicks of zero or less, points holds just `start` and the impact is `start`.
        return new Result(points, pos, false);
    }
}
