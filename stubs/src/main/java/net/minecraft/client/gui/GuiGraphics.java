// Stand-in for Minecraft 1.20.1: GuiGraphics, draws the GUI into a BufferedImage of the GUI size and records every text drawn.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class GuiGraphics {
    /**
     * Textures are read from the classpath with ImageIO and cached per location for the life of
     * the JVM, misses included, unlike Minecraft, which loads them through its texture manager and
     * resource packs.
     */
    private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new ConcurrentHashMap<>();

    private final BufferedImage image;
    private final List<String> texts = new ArrayList<>();
    private final List<String> missingTextures = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public BufferedImage image() {
        return image;
    }

    /** Every piece of text drawn, in drawing order. */
    public List<String> drawnText() {
        return Collections.unmodifiableList(texts);
    }

    /** Textures that could not be found on the classpath (drawn as a magenta and black box). */
    public List<String> missingTextures() {
        return Collections.unmodifiableList(missingTextures);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { // fill
        if (x1 > x2) { int t = x1; x1 = x2; x2 = t; }
        if (y1 > y2) { int t = y1; y1 = y2; y2 = t; }
        x1 = Math.max(0, x1);
        y1 = Math.max(0, y1);
        x2 = Math.min(image.getWidth(), x2);
        y2 = Math.min(image.getHeight(), y2);
        for (int y = y1; y < y2; y++) {
            for (int x = x1; x < x2; x++) {
                blend(x, y, argb);
            }
        }
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { // drawString
        if (text == null) return x;
        texts.add(text);
        // As vanilla: a colour without alpha is opaque.
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) {
            int shadowColor = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
            drawGlyphs(font, text, x + 1, y + 1, shadowColor);
        }
        drawGlyphs(font, text, x, y, color);
        return x + font.width(text) + (shadow ? 1 : 0);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) { // drawCenteredString
        m_280056_(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, // blit
            int textureWidth, int textureHeight) {
        if (width <= 0 || height <= 0) return;
        BufferedImage source = texture(texture);
        if (source == null) {
            String name = texture.toString();
            if (!missingTextures.contains(name)) missingTextures.add(name);
            drawMissing(x, y, width, height);
            return;
        }
        for (int dy = 0; dy < height; dy++) {
            int ty = y + dy;
            if (ty < 0 || ty >= image.getHeight()) continue;
            float t = (v + dy + 0.5F) / textureHeight;
            int sy = Math.floorMod((int) Math.floor(t * source.getHeight()), source.getHeight());
            for (int dx = 0; dx < width; dx++) {
                int tx = x + dx;
                if (tx < 0 || tx >= image.getWidth()) continue;
                float s = (u + dx + 0.5F) / textureWidth;
                int sx = Math.floorMod((int) Math.floor(s * source.getWidth()), source.getWidth());
                blend(tx, ty, source.getRGB(sx, sy));
            }
        }
    }

    /**
     * The visual component is ignored here, unlike Minecraft, which draws it with the text lines,
     * as for bundle contents.
     */
    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> visual, int mouseX, int mouseY) { // renderTooltip
        if (lines.isEmpty()) return;
        int width = 0;
        for (Component line : lines) width = Math.max(width, font.width(line.getString()));
        int height = lines.size() == 1 ? 8 : 10 + (lines.size() - 1) * 10;
        int x = mouseX + 12;
        int y = mouseY - 12;
        if (x + width + 4 > image.getWidth()) x = Math.max(4, mouseX - 16 - width);
        if (y + height + 4 > image.getHeight()) y = image.getHeight() - height - 4;
        if (y < 4) y = 4;
        m_280509_(x - 3, y - 4, x + width + 3, y + height + 4, 0xF0100010);
        m_280509_(x - 3, y - 3, x + width + 3, y - 2, 0x505000FF);
        m_280509_(x - 3, y + height + 2, x + width + 3, y + height + 3, 0x5028007F);
        // The side borders are one flat colour here, where Minecraft fades them from the top
        // border colour to the bottom one.
        m_280509_(x - 3, y - 2, x - 2, y + height + 2, 0x505000FF);
        m_280509_(x + width + 2, y - 2, x + width + 3, y + height + 2, 0x505000FF);
        int lineY = y;
        for (int i = 0; i < lines.size(); i++) {
            m_280056_(font, lines.get(i).getString(), x, lineY, 0xFFFFFF, true);
            lineY += i == 0 ? 12 : 10;
        }
    }

    /**
     * Each character is a 5 by 7 pixel pattern at the fixed advance Font.CHAR_WIDTH, unlike
     * Minecraft's textured glyphs with their own widths.
     */
    private void drawGlyphs(Font font, String text, int x, int y, int argb) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int gx = x + i * Font.CHAR_WIDTH;
            for (int col = 0; col < 5; col++) {
                for (int row = 0; row < 7; row++) {
                    if (font.glyphPixel(c, col, row)) blendClipped(gx + col, y + row, argb);
                }
            }
        }
    }

    private void drawMissing(int x, int y, int width, int height) {
        int cell = Math.max(2, Math.min(width, height) / 8);
        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx < width; dx++) {
                boolean magenta = ((dx / cell) + (dy / cell)) % 2 == 0;
                blendClipped(x + dx, y + dy, magenta ? 0xFFF800F8 : 0xFF000000);
            }
        }
    }

    private void blendClipped(int x, int y, int argb) {
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) return;
        blend(x, y, argb);
    }

    private void blend(int x, int y, int argb) {
        int alpha = argb >>> 24;
        if (alpha == 0) return;
        if (alpha == 255) {
            image.setRGB(x, y, argb);
            return;
        }
        int dst = image.getRGB(x, y);
        int dstAlpha = dst >>> 24;
        int outAlpha = alpha + dstAlpha * (255 - alpha) / 255;
        if (outAlpha == 0) return;
        int r = mix(argb >> 16 & 0xFF, dst >> 16 & 0xFF, alpha, dstAlpha, outAlpha);
        int g = mix(argb >> 8 & 0xFF, dst >> 8 & 0xFF, alpha, dstAlpha, outAlpha);
        int b = mix(argb & 0xFF, dst & 0xFF, alpha, dstAlpha, outAlpha);
        image.setRGB(x, y, outAlpha << 24 | r << 16 | g << 8 | b);
    }

    private static int mix(int src, int dst, int srcAlpha, int dstAlpha, int outAlpha) {
        return Math.min(255, (src * srcAlpha + dst * dstAlpha * (255 - srcAlpha) / 255) / outAlpha);
    }

    /** The PNG at assets/<namespace>/<path> on the classpath, or null when there is none. */
    public static BufferedImage texture(ResourceLocation location) {
        return TEXTURES.computeIfAbsent(location, GuiGraphics::load).orElse(null);
    }

    private static Optional<BufferedImage> load(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.m_135815_();
        URL url = null;
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null) url = context.getResource(path);
        if (url == null) url = GuiGraphics.class.getClassLoader().getResource(path);
        if (url == null) return Optional.empty();
        try (InputStream in = url.openStream()) {
            return Optional.ofNullable(ImageIO.read(in));
        } catch (IOException e) {
            return Optional.empty();
        }
    }
}
