// Stand-in of Minecraft 1.20.1's World (class_1937): blocks (air where none is set), a scoreboard, and a raycast.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    private static final double RAY_STEP = 0.01;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_269 scoreboard = new class_269();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public int method_31607() { return -64; }
    public class_269 method_8428() { return scoreboard; }

    /** The first block with a collision shape along the segment, walked in 0.01 steps; a miss at its end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.method_17750();
        class_243 span = context.method_17747().method_1020(from);
        int steps = (int) Math.ceil(span.method_1033() / RAY_STEP);
        // Steps of 0.01 can slip past a block corner that the game's exact block walk would hit.
        for (int i = 0; i <= steps; i++) {
            class_243 at = steps == 0 ? from : from.method_1019(span.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(at);
            if (!method_8320(pos).method_26220(this, pos).method_1110()) return new class_3965(at, pos, false);
        }
        return new class_3965(context.method_17747(), class_2338.method_49638(context.method_17747()), true);
    }
}
