/*
 * While either binding field_1913 or field_1849 reports method_1434, each tick casts two block
 * rays from the eye, one to each side along a horizontal axis perpendicular to the look vector.
 * The nearer hit is kept in bestHit, and onWorldRender outlines that block. onTick resets bestHit
 * to null first, so the outline disappears on the next tick after the keys are released, the
 * player or world is null, or both rays miss.
 */
package com.bratelin.modules;

import com.bratelin.core.ConfigManager;
import com.bratelin.core.Module;
import com.bratelin.util.RenderUtil;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/** Raycasts to the left/right of the eye; outlines the block hit closest on either side. */
public class PeekAssistModule implements Module {
    private final ConfigManager config;
    /**
     * Written by onTick and read by onWorldRender, so the render shows the result of the latest
     * tick; null means nothing to draw.
     */
    private class_3965 bestHit;

    public PeekAssistModule(ConfigManager config) {
        this.config = config;
    }

    @Override
    public String id() {
        return "peek_assist";
    }

    @Override
    public String displayName() {
        return "PeekAssist";
    }

    @Override
    public boolean isEnabled() {
        return config.peekAssist;
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.peekAssist = enabled;
        if (!enabled) bestHit = null;
    }

    @Override
    public List<Setting> settings() {
        return List.of(Setting.ofDouble("Ray range", () -> config.peekRayRange, v -> config.peekRayRange = v));
    }

    @Override
    public void onTick(class_310 client) {
        bestHit = null;
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (!client.field_1690.field_1913.method_1434() && !client.field_1690.field_1849.method_1434()) return;

        class_243 eye = client.field_1724.method_33571();
        // The side axis takes this look vector's field_1350 negated and field_1352, with zero in
        // the middle, then applies method_1029; for field_1352 = 0 and field_1350 = 1 it gives
        // (-1, 0, 0).
        class_243 look = client.field_1724.method_5828(1f);
        // Horizontal axis perpendicular to the look direction, independent of pitch.
        class_243 right = new class_243(-look.field_1350, 0, look.field_1352).method_1029();

        // Both rays have length peekRayRange and point in opposite directions along right, built
        // with method_1020 for the left one and method_1019 for the right one.
        class_3965 leftHit = raycast(client, eye, eye.method_1020(right.method_1021(config.peekRayRange)));
        class_3965 rightHit = raycast(client, eye, eye.method_1019(right.method_1021(config.peekRayRange)));

        // A miss becomes Double.MAX_VALUE, so the comparison below needs no null checks; ties go
        // to leftHit because of <=.
        double leftDist = leftHit != null ? leftHit.method_17784().method_1022(eye) : Double.MAX_VALUE;
        double rightDist = rightHit != null ? rightHit.method_17784().method_1022(eye) : Double.MAX_VALUE;
        // When both sides miss, bestHit keeps the null set at the top of the tick.
        if (leftDist == Double.MAX_VALUE && rightDist == Double.MAX_VALUE) return;
        bestHit = leftDist <= rightDist ? leftHit : rightHit;
    }

    private class_3965 raycast(class_310 client, class_243 from, class_243 to) {
        class_3965 r = client.field_1687.method_17742(new class_3959(from, to,
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, client.field_1724));
        // Any result whose method_17783 is not class_239.class_240.field_1332 becomes null, so
        // onTick only ever sees hits of that kind.
        return r != null && r.method_17783() == class_239.class_240.field_1332 ? r : null;
    }

    @Override
    public void onWorldRender(WorldRenderContext context) {
        if (bestHit == null) return;
        // The outlined box comes from the hit's method_17777 with method_1014(0.02) applied.
        class_238 box = new class_238(bestHit.method_17777()).method_1014(0.02);
        RenderUtil.drawBoxOutline(context, box, 0.2f, 1f, 0.4f, 0.9f);
    }
}
