package com.bratelin.util;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_757;
import net.minecraft.class_761;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Helpers for world-space wireframes and screen-space borders.
 */
public final class RenderUtil {
    private RenderUtil() {}

    public static void drawBoxOutline(WorldRenderContext context, class_238 box, float r, float g, float b, float a) {
        if (context.consumers() == null) {
            return;
        }
        class_4587 matrices = context.matrixStack();
        class_243 cam = context.camera().method_19326();
        // The null check above returns before the first call on matrices, so the paired calls here
        // and below stay balanced on every path.
        matrices.method_22903();
        // Box corners are in world coordinates. Offsetting by minus the camera position makes them
        // relative to the camera.
        matrices.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);
        class_4588 vc = context.consumers().getBuffer(class_1921.method_23594());
        class_761.method_22982(matrices, vc, box, r, g, b, a);
        matrices.method_22909();
    }

    /** World-space line segment using the current camera-relative transform. */
    public static void drawLine(WorldRenderContext context, class_243 from, class_243 to,
                                float r, float g, float b, float a) {
        if (context.consumers() == null) {
            return;
        }
        class_4587 matrices = context.matrixStack();
        class_243 cam = context.camera().method_19326();
        matrices.method_22903();
        matrices.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);
        class_4588 vc = context.consumers().getBuffer(class_1921.method_23594());
        Matrix4f pose = matrices.method_23760().method_23761();
        Matrix3f normalMatrix = matrices.method_23760().method_23762();
        // Both endpoints carry the same normal, the unit direction from `from` to `to`.
        Vector3f normal = new Vector3f(
                (float) (to.field_1352 - from.field_1352),
                (float) (to.field_1351 - from.field_1351),
                (float) (to.field_1350 - from.field_1350)
        ).normalize();
        vc.method_22918(pose, (float) from.field_1352, (float) from.field_1351, (float) from.field_1350)
                .method_22915(r, g, b, a)
                .method_23763(normalMatrix, normal.x(), normal.y(), normal.z())
                .method_1344();
        vc.method_22918(pose, (float) to.field_1352, (float) to.field_1351, (float) to.field_1350)
                .method_22915(r, g, b, a)
                .method_23763(normalMatrix, normal.x(), normal.y(), normal.z())
                .method_1344();
        matrices.method_22909();
    }

    /** Small upward chevron above the head (two segments meeting at an apex). */
    public static void drawChevronAbove(
            WorldRenderContext context,
            class_243 headTop,
            float r,
            float g,
            float b,
            float a
    ) {
        // The arms are fixed along world X and do not turn toward the viewer. The base is 0.36
        // wide and the apex is 0.35 above `headTop`.
        class_243 apex = headTop.method_1031(0.0, 0.35, 0.0);
        drawLine(context, headTop.method_1031(-0.18, 0.0, 0.0), apex, r, g, b, a);
        drawLine(context, apex, headTop.method_1031(0.18, 0.0, 0.0), r, g, b, a);
    }

    /** Billboarded label in world space, drawn in the given ARGB colour. */
    public static void drawWorldText(WorldRenderContext context, class_243 pos, String text, int argb) {
        if (context.consumers() == null) {
            return;
        }
        class_310 client = class_310.method_1551();
        class_327 tr = client.field_1772;
        class_4587 matrices = context.matrixStack();
        class_243 cam = context.camera().method_19326();
        matrices.method_22903();
        matrices.method_22904(pos.field_1352 - cam.field_1352, pos.field_1351 - cam.field_1351,
                pos.field_1350 - cam.field_1350);
        matrices.method_22907(context.camera().method_23767());
        float scale = 0.025f;
        // Each font unit becomes 0.025 world units, so a label 40 units wide spans 1.0. Negating X
        // and Y flips the glyph axes and leaves Z as it is.
        matrices.method_22905(-scale, -scale, scale);
        Matrix4f matrix = matrices.method_23760().method_23761();
        // Half the width to the left centres the label on `pos`. A width of 40 gives x = -20.
        float x = -tr.method_1727(text) / 2.0f;
        tr.method_27521(
                text,
                x,
                0.0f,
                argb,
                false,
                matrix,
                context.consumers(),
                class_327.class_6415.field_33994,
                0,
                15728880
        );
        matrices.method_22909();
    }

    /**
     * Draws a border of the given thickness along the edges of the screen.
     */
    public static void drawScreenBorder(class_332 context, int thickness, int argb) {
        int w = context.method_51421();
        int h = context.method_51443();
        // The top and bottom strips span the full width. The side strips only run between them, so
        // no corner is painted twice. With w=100, h=50 and thickness=2, the sides cover y 2..48.
        context.method_25294(0, 0, w, thickness, argb);
        context.method_25294(0, h - thickness, w, h, argb);
        context.method_25294(0, thickness, thickness, h - thickness, argb);
        context.method_25294(w - thickness, thickness, w, h - thickness, argb);
    }

    /**
     * Draws a world-space polyline with depth testing disabled (see-through walls).
     */
    public static void drawPolylineXray(
            WorldRenderContext context,
            List<class_243> points,
            float r,
            float g,
            float b,
            float a
    ) {
        // A single point or an empty list draws nothing and touches no render state.
        if (points.size() < 2) {
            return;
        }
        class_243 cam = context.camera().method_19326();
        class_4587 matrices = context.matrixStack();
        matrices.method_22903();
        matrices.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);
        Matrix4f m = matrices.method_23760().method_23761();
        // This turns depth testing off so the line shows through walls. Only depth testing is
        // restored below; blend and line width stay as set here.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        RenderSystem.lineWidth(2.0f);
        class_289 tess = class_289.method_1348();
        class_287 buf = tess.method_1349();
        buf.method_1328(class_293.class_5596.field_29345, class_290.field_1576);
        for (class_243 p : points) {
            buf.method_22918(m, (float) p.field_1352, (float) p.field_1351, (float) p.field_1350)
                    .method_22915(r, g, b, a).method_1344();
        }
        tess.method_1350();
        RenderSystem.enableDepthTest();
        matrices.method_22909();
    }

    /** Small orthogonal cross through {@code center}, arms along X/Y/Z. */
    public static void drawImpactCrossXray(
            WorldRenderContext context,
            class_243 center,
            double size,
            float r,
            float g,
            float b,
            float a
    ) {
        // Each arm is its own two-point call, so the arms are never joined to each other. Each arm
        // is 2 × size long.
        drawPolylineXray(
                context,
                List.of(center.method_1031(-size, 0.0, 0.0), center.method_1031(size, 0.0, 0.0)),
                r, g, b, a
        );
        drawPolylineXray(
                context,
                List.of(center.method_1031(0.0, -size, 0.0), center.method_1031(0.0, size, 0.0)),
                r, g, b, a
        );
        drawPolylineXray(
                context,
                List.of(center.method_1031(0.0, 0.0, -size), center.method_1031(0.0, 0.0, size)),
                r, g, b, a
        );
    }

    /**
     * Draws three orthogonal x-ray rings around {@code center}.
     */
    public static void drawSphereXray(
            WorldRenderContext context,
            class_243 center,
            double radius,
            float r,
            float g,
            float b,
            float a
    ) {
        int segments = 24;
        List<class_243> ringXY = new ArrayList<>();
        List<class_243> ringXZ = new ArrayList<>();
        List<class_243> ringYZ = new ArrayList<>();
        // The loop uses <= so there are segments + 1 = 25 points, 15° apart. The last point lands
        // back on the first and closes the ring.
        for (int i = 0; i <= segments; i++) {
            double t = (Math.PI * 2.0) * i / segments;
            double c = Math.cos(t) * radius;
            double s = Math.sin(t) * radius;
            ringXY.add(center.method_1031(c, s, 0.0));
            ringXZ.add(center.method_1031(c, 0.0, s));
            ringYZ.add(center.method_1031(0.0, c, s));
        }
        // Each ring is drawn separately, so no segment joins one ring to another.
        drawPolylineXray(context, ringXY, r, g, b, a);
        drawPolylineXray(context, ringXZ, r, g, b, a);
        drawPolylineXray(context, ringYZ, r, g, b, a);
    }
}
