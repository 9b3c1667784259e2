/*
 * Builds a Chidori burst entirely out of line vertices: an aura of rotating spokes, a flickering
 * core with two rings, and 42 short jagged arcs, all through the same line render type.
 * renderChidoriBurst pulses the radius and hands the same time, radius and intensity to the three
 * layers. Random shapes come from RandomSource instances seeded from the time, so one time value
 * always gives the same shape and the pattern steps to a new one as time advances. Every stroke
 * goes through addThickLine, which fakes width by drawing five parallel lines.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.joml.Matrix4f;

public final class ChidoriRenderHelper {
    private ChidoriRenderHelper() {
    }

    public static void renderChidoriBurst(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                          float animationTime, float radius, float intensity) {
        poseStack.m_85836_();

        // The radius is scaled by 0.95 plus a small time-varying term, so all three layers grow
        // and shrink together.
        float pulse = 0.95F + 0.05F * Mth.m_14031_(animationTime * 1.35F);
        float coreRadius = radius * pulse;
        // All three layers receive the same pulsed radius, which keeps them in proportion to each
        // other.
        renderAura(poseStack, buffer, animationTime, coreRadius, intensity);
        renderCore(poseStack, buffer, animationTime, coreRadius, intensity);
        renderContainedLightning(poseStack, buffer, animationTime, coreRadius, intensity);

        poseStack.m_85849_();
    }

    private static void renderAura(PoseStack poseStack, MultiBufferSource buffer, float animationTime, float radius,
                                   float intensity) {
        // Each layer fetches its own consumer and reads the current matrix at call time, so it
        // follows whatever transform the caller has set.
        VertexConsumer lines = buffer.m_6299_(RenderType.m_110504_());
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // Ten spokes spaced 0.63 apart in angle, all turning by 0.16 per unit of time.
        for (int i = 0; i < 10; i++) {
            float angle = animationTime * 0.16F + i * 0.63F;
            float wobble = 0.78F + 0.22F * Mth.m_14031_(animationTime * 0.9F + i);
            float x1 = Mth.m_14089_(angle) * radius * 0.65F * wobble;
            float y1 = Mth.m_14031_(angle) * radius * 0.65F * wobble;
            // The far end lies on the opposite side at 0.78 of the near end's distance, so each
            // spoke crosses the centre off-balance.
            float x2 = -x1 * 0.78F;
            float y2 = -y1 * 0.78F;

            // Alpha is 170 scaled by intensity; for example, intensity 0.90 gives 153.
            addThickLine(lines, matrix, x1, y1, 0.0F, x2, y2, 0.0F,
                    radius * 0.14F, 120, 205, 255, (int) (170 * intensity));
        }
    }

    private static void renderCore(PoseStack poseStack, MultiBufferSource buffer, float animationTime, float radius,
                                   float intensity) {
        VertexConsumer lines = buffer.m_6299_(RenderType.m_110504_());
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // The seed is 3401 plus an integer taken from time*14, so the core pattern holds still
        // between steps and then jumps to a new one.
        RandomSource coreRandom = RandomSource.m_216335_(3401L + Mth.m_14143_(animationTime * 14.0F));

        // 18 strokes evenly spaced over a full turn (one every 2π/18), slowly rotating with time.
        for (int i = 0; i < 18; i++) {
            float angle = (float) (i * (Math.PI * 2.0D / 18.0D)) + animationTime * 0.2F;
            // Each stroke makes four random draws from coreRandom in a fixed order; changing that
            // order changes every later stroke for the same seed.
            float innerRadius = radius * (0.08F + coreRandom.m_188501_() * 0.14F);
            float outerRadius = radius * (0.18F + coreRandom.m_188501_() * 0.20F);
            float x1 = Mth.m_14089_(angle) * innerRadius;
            float y1 = Mth.m_14031_(angle) * innerRadius;
            float x2 = Mth.m_14089_(angle + (coreRandom.m_188501_() - 0.5F) * 0.9F) * outerRadius;
            float y2 = Mth.m_14031_(angle + (coreRandom.m_188501_() - 0.5F) * 0.9F) * outerRadius;

            addThickLine(lines, matrix, x1, y1, 0.0F, x2, y2, 0.0F,
                    radius * 0.16F, 180, 235, 255, 255);
            // A thinner white stroke is drawn over the inner part of the same spoke, with its ends
            // pulled toward the centre (0.45 and 0.7).
            addThickLine(lines, matrix, x1 * 0.45F, y1 * 0.45F, 0.0F, x2 * 0.7F, y2 * 0.7F, 0.0F,
                    radius * 0.10F, 255, 255, 255, 255);
        }

        // A small white ring sits inside a larger blue ring whose alpha scales with intensity.
        addOrb(lines, matrix, radius * 0.26F, 255, 255, 255, 255);
        addOrb(lines, matrix, radius * 0.42F, 150, 220, 255, (int) (210 * intensity));
    }

    private static void renderContainedLightning(PoseStack poseStack, MultiBufferSource buffer, float animationTime,
                                                 float radius, float intensity) {
        // This seed moves with time*10, so the arc set changes at a different rate than the core
        // does.
        RandomSource random = RandomSource.m_216335_(12031L + Mth.m_14143_(animationTime * 10.0F));

        // The yaw and pitch spreads are small, so all 42 arcs fan out mostly along +x, where each
        // arc's length is laid out.
        for (int i = 0; i < 42; i++) {
            float yaw = (random.m_188501_() - 0.5F) * 0.42F;
            float pitch = (random.m_188501_() - 0.5F) * 0.38F;
            float length = radius * (0.18F + random.m_188501_() * 0.30F);
            float thickness = radius * (0.18F + random.m_188501_() * 0.08F);
            // Each arc is seeded from its index and time*12, so arcs differ from one another but
            // repeat for the same time; segment counts cycle 5, 6, 7.
            drawCompactArc(poseStack, buffer, RandomSource.m_216335_(5000L + i * 41L + Mth.m_14143_(animationTime * 12.0F)),
                    yaw, pitch, length, 5 + (i % 3), thickness, intensity);
        }
    }

    private static void drawCompactArc(PoseStack poseStack, MultiBufferSource buffer, RandomSource random,
                                       float yaw, float pitch, float length, int segments, float thickness,
                                       float intensity) {
        VertexConsumer lines = buffer.m_6299_(RenderType.m_110504_());
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // The arc starts slightly behind the origin, at -0.12 of its length, so it overlaps the
        // centre.
        float prevX = -length * 0.12F;
        float prevY = 0.0F;
        float prevZ = 0.0F;

        for (int step = 1; step <= segments; step++) {
            // progress runs from 1/segments up to exactly 1 at the last step; with 5 segments it
            // goes 0.2, 0.4, 0.6, 0.8, 1.0.
            float progress = step / (float) segments;
            // Jitter widens toward the tip: with 5 segments it is 0.0186 at step 1 and 0.033 at
            // the last step.
            float spread = 0.015F + 0.018F * progress;
            float x = length * progress;
            float y = Mth.m_14031_(pitch) * length * progress + (random.m_188501_() - 0.5F) * spread;
            float z = Mth.m_14031_(yaw) * length * progress + (random.m_188501_() - 0.5F) * spread;
            // Thickness tapers to 72% of the base value at the tip.
            float segmentThickness = thickness * (1.0F - progress * 0.28F);
            // Only the last segment is white with an alpha of 255 times intensity; earlier
            // segments are blue-tinted with an alpha of 215 times intensity.
            int red = step == segments ? 255 : 160;
            int green = step == segments ? 255 : 220;
            int blue = 255;
            int alpha = step == segments ? (int) (255 * intensity) : (int) (215 * intensity);

            addThickLine(lines, matrix, prevX, prevY, prevZ, x, y, z, segmentThickness, red, green, blue, alpha);
            // Two more thinner white passes over the same segment give it a bright centre.
            addThickLine(lines, matrix, prevX, prevY, prevZ, x, y, z, segmentThickness * 0.88F,
                    255, 255, 255, (int) (alpha * 0.9F));
            addThickLine(lines, matrix, prevX, prevY, prevZ, x, y, z, segmentThickness * 0.52F,
                    255, 255, 255, 255);

            // Short branches near the tip of the arc
            if (step >= segments - 2 && random.m_188501_() < 0.75F) {
                float branchX = x - length * 0.08F;
                float branchY = y + (random.m_188501_() - 0.5F) * length * 0.12F;
                float branchZ = z + (random.m_188501_() - 0.5F) * length * 0.12F;
                addThickLine(lines, matrix, x, y, z, branchX, branchY, branchZ, segmentThickness * 0.82F,
                        210, 240, 255, 255);
            }

            // The next segment starts where this one ended, which keeps the arc continuous.
            prevX = x;
            prevY = y;
            prevZ = z;
        }
    }

    private static void addOrb(VertexConsumer lines, Matrix4f matrix, float radius,
                               int red, int green, int blue, int alpha) {
        // Twelve chords whose angles run from 2π/12 to 2π, so the last one closes the ring back at
        // its start point (radius, 0).
        int segments = 12;
        float prevX = radius;
        float prevY = 0.0F;
        for (int i = 1; i <= segments; i++) {
            float angle = (float) (i * (Math.PI * 2.0D / segments));
            float x = Mth.m_14089_(angle) * radius;
            float y = Mth.m_14031_(angle) * radius;
            addThickLine(lines, matrix, prevX, prevY, 0.0F, x, y, 0.0F, radius * 0.12F,
                    red, green, blue, alpha);
            prevX = x;
            prevY = y;
        }
    }

    // Simulates a thick line by drawing several parallel offset lines
    private static void addThickLine(VertexConsumer consumer, Matrix4f matrix, float x1, float y1, float z1,
                                     float x2, float y2, float z2, float thickness,
                                     int red, int green, int blue, int alpha) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        float dz = z2 - z1;
        float len = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
        // A segment of near-zero length has no direction to offset along, and skipping it also
        // avoids dividing by len.
        if (len < 0.0001F) return;

        // The offset is perpendicular to the segment in the x-y plane and scaled to the thickness,
        // while z gets a fixed 0.28*thickness so the copies also separate in depth; a segment from
        // (0,0) to (1,0) with thickness 0.1 gives offX 0, offY 0.1 and offZ 0.028.
        float offX = -dy / len * thickness;
        float offY = dx / len * thickness;
        float offZ = thickness * 0.28F;

        // One centre line at full alpha, two outer copies at 88% alpha, and two white inner copies
        // at 55% of the offset with 86% alpha.
        addLine(consumer, matrix, x1, y1, z1, x2, y2, z2, red, green, blue, alpha);
        addLine(consumer, matrix, x1 + offX, y1 + offY, z1 + offZ, x2 + offX, y2 + offY, z2 + offZ,
                red, green, blue, (int) (alpha * 0.88F));
        addLine(consumer, matrix, x1 - offX, y1 - offY, z1 - offZ, x2 - offX, y2 - offY, z2 - offZ,
                red, green, blue, (int) (alpha * 0.88F));
        addLine(consumer, matrix, x1 + offX * 0.55F, y1 + offY * 0.55F, z1 + offZ * 0.45F,
                x2 + offX * 0.55F, y2 + offY * 0.55F, z2 + offZ * 0.45F,
                255, 255, 255, (int) (alpha * 0.86F));
        addLine(consumer, matrix, x1 - offX * 0.55F, y1 - offY * 0.55F, z1 - offZ * 0.45F,
                x2 - offX * 0.55F, y2 - offY * 0.55F, z2 - offZ * 0.45F,
                255, 255, 255, (int) (alpha * 0.86F));
    }

    private static void addLine(VertexConsumer consumer, Matrix4f matrix, float x1, float y1, float z1,
                                float x2, float y2, float z2, int red, int green, int blue, int alpha) {
        // Each line is exactly two vertices sharing the same colour and the constant (0, 1, 0)
        // triple, so the consumer always receives vertex pairs.
        consumer.m_252986_(matrix, x1, y1, z1).m_6122_(red, green, blue, alpha).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
        consumer.m_252986_(matrix, x2, y2, z2).m_6122_(red, green, blue, alpha).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
    }
}
