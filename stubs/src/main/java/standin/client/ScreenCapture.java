// Stand-in host helper for Minecraft 1.20.1 / Forge 47: draws the open screen, else the HUD, into a PNG and records the world frame.
package standin.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public final class ScreenCapture {
    public static final int SCALE = 2;
    private static final int SKY = 0xFF7FA9E0;
    private static final int HORIZON = 0xFFB9D3F2;
    private static final int GROUND = 0xFF5B8C3A;

    /**
     * One capture: the PNG written (null if none), what was drawn (the screen's class name, or "hud"), every text drawn in
     * order, the textures missing from the classpath (the GUI's, drawn as magenta and black boxes, then the world frame's),
     * the world frame's lines (what was drawn, per render type its texture and vertex count, the camera angles) and the
     * world frame itself.
     */
    public record Result(Path png, String drawnWhat, List<String> texts, List<String> missingTextures, List<String> frame,
            FrameReport frameReport) {
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private ScreenCapture() {
    }

    /**
     * Records the world frame (WorldFrame.render), then draws the open screen with render(graphics, mouseX, mouseY, 0),
     * or, when no screen is open, the HUD by posting RenderGuiOverlayEvent.Post on the Forge bus after each vanilla
     * overlay layer, as Forge's GUI does; writes the picture,
     * scaled 2x, as PNG to png (parent folders created; null writes nothing).
     */
    public static Result capture(Path png, int mouseX, int mouseY) {
        Minecraft minecraft = Minecraft.m_91087_();
        int width = minecraft.m_91268_().m_85445_();
        int height = minecraft.m_91268_().m_85446_();
        FrameReport frame = WorldFrame.render(minecraft);

        GuiGraphics graphics = new GuiGraphics(width, height);
        drawBackdrop(graphics, width, height);
        Screen screen = minecraft.f_91080_;
        String drawnWhat;
        if (screen != null) {
            // The partial tick is always 0 here; the game passes the frame's fraction of a tick.
            screen.m_88315_(graphics, mouseX, mouseY, 0.0F);
            drawnWhat = screen.getClass().getSimpleName();
        } else {
            // Only Post is posted and the vanilla overlays are not drawn; Forge's GUI also posts
            // Pre, which can cancel a layer.
            for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
                MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, 0.0F, overlay.type()));
            }
            drawnWhat = "hud";
        }
        if (png != null) write(graphics.image(), png);
        List<String> missing = new ArrayList<>(graphics.missingTextures());
        frame.missingTextures().stream().filter(texture -> !missing.contains(texture)).forEach(missing::add);
        return new Result(png, drawnWhat, List.copyOf(graphics.drawnText()), List.copyOf(missing), frame.lines(), frame);
    }

    /** Where the world would be: a sky over flat ground (the world itself is recorded, not rasterised). */
    private static void drawBackdrop(GuiGraphics graphics, int width, int height) {
        int horizon = height * 11 / 20;
        for (int y = 0; y < horizon; y++) {
            graphics.m_280509_(0, y, width, y + 1, lerp(SKY, HORIZON, y / (float) horizon));
        }
        graphics.m_280509_(0, horizon, width, height, GROUND);
    }

    private static int lerp(int from, int to, float t) {
        int r = (int) ((from >> 16 & 0xFF) + ((to >> 16 & 0xFF) - (from >> 16 & 0xFF)) * t);
        int g = (int) ((from >> 8 & 0xFF) + ((to >> 8 & 0xFF) - (from >> 8 & 0xFF)) * t);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * t);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    private static void write(BufferedImage gui, Path png) {
        BufferedImage out = new BufferedImage(gui.getWidth() * SCALE, gui.getHeight() * SCALE, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                out.setRGB(x, y, gui.getRGB(x / SCALE, y / SCALE));
            }
        }
        try {
            Path parent = png.toAbsolutePath().getParent();
            if (parent != null) Files.createDirectories(parent);
            if (!ImageIO.write(out, "png", png.toFile())) throw new IOException("no PNG writer");
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + png, e);
        }
    }
}
