package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3532;

/**
 * Smooths the local player's yaw. Keeps a short yaw history and, when the recent motion looks
 * noisy (high spread of deltas), blends the current yaw toward the previous one. Smooth movement
 * is left untouched.
 */
public class JitterCorrectionModule implements Module {

    private static final int WINDOW = 5;

    private final ConfigManager config;
    private final Deque<Float> yawHistory = new ArrayDeque<>();
    private float prevYaw;
    private boolean hasPrev;

    public JitterCorrectionModule(ConfigManager config) {
        this.config = config;
    }

    @Override public String id() { return "jitter_correction"; }
    @Override public String displayName() { return "JitterCorrection"; }
    @Override public boolean isEnabled() { return config.jitterCorrection; }

    @Override
    public void setEnabled(boolean enabled) {
        config.jitterCorrection = enabled;
        if (!enabled) {
            yawHistory.clear();
            hasPrev = false;
        }
    }

    @Override
    public List<Setting> settings() {
        return List.of(
                Setting.ofDouble("Jitter threshold", () -> config.jitterThreshold, v -> config.jitterThreshold = v),
                Setting.ofDouble("Smoothing weight", () -> config.jitterSmoothingWeight,
                        v -> config.jitterSmoothingWeight = class_3532.method_15350(v, 0.0, 1.0))
        );
    }

    @Override
    public void onTick(class_310 client) {
        // Without a player the history is dropped, so a new session starts from an empty window.
        if (client.field_1724 == null) {
            yawHistory.clear();
            hasPrev = false;
            return;
        }

        float yaw = client.field_1724.method_36454();
        yawHistory.addLast(yaw);
        while (yawHistory.size() > WINDOW) yawHistory.removeFirst();

        // Needs a full window of 5 yaws (4 deltas) and a yaw from a previous tick before judging.
        if (yawHistory.size() >= WINDOW && hasPrev) {
            double stddev = stddevOfDeltas();
            if (stddev > config.jitterThreshold) {
                // Blend toward the previous yaw to filter the jitter spike.
                float w = (float) config.jitterSmoothingWeight;
                // The setter clamps w to 0..1. w=1 keeps the yaw and w=0 snaps back to prevYaw.
                // For example, w=0.5 with yaw 10 and prev 0 gives 5.
                float smoothed = w * yaw + (1f - w) * prevYaw;
                client.field_1724.method_36456(smoothed);
                yaw = smoothed;
            }
        }

        // The smoothed yaw becomes prevYaw, while the history keeps the raw value.
        prevYaw = yaw;
        hasPrev = true;
    }

    private double stddevOfDeltas() {
        Float[] values = yawHistory.toArray(new Float[0]);
        double[] deltas = new double[values.length - 1];
        double mean = 0;
        for (int i = 0; i < deltas.length; i++) {
            deltas[i] = class_3532.method_15393(values[i + 1] - values[i]);
            mean += deltas[i];
        }
        mean /= deltas.length;
        double variance = 0;
        for (double d : deltas) variance += (d - mean) * (d - mean);
        // Population standard deviation of the deltas. Steady turning at 2 degrees per tick gives
        // 0 and is never smoothed.
        return Math.sqrt(variance / deltas.length);
    }
}
