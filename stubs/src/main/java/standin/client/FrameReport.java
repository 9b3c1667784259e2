// Stand-in host helper for Minecraft 1.20.1 rendering: what one recorded world frame drew.
package standin.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

public record FrameReport(List<String> drawn, List<Buffer> buffers, float cameraYaw, float cameraPitch) {
    /**
     * One render type's buffer: its name, its texture (null for untextured types), the vertices drawn into it and the
     * vertices left unfinished (started without endVertex; 0 for well-formed drawing code).
     */
    public record Buffer(String renderType, ResourceLocation texture, int vertices, int unfinished) {
        public String line() {
            return "render type " + renderType + (texture == null ? "" : " " + texture) + " vertices=" + vertices
                    + (unfinished == 0 ? "" : " unfinished=" + unfinished);
        }
    }

    /** The textures drawn with that are not on the class path (vanilla's ship with the game). */
    public List<String> missingTextures() {
        return buffers.stream().map(Buffer::texture).filter(t -> t != null && !Models.shipped(t)).map(String::valueOf).distinct().toList();
    }

    /** The lines the host prints: what was drawn (entities, player, held item), then one line per render type, then the camera. */
    public List<String> lines() {
        List<String> lines = new ArrayList<>(drawn);
        for (Buffer buffer : buffers) lines.add(buffer.line());
        lines.add(String.format(Locale.ROOT, "camera yaw=%.2f pitch=%.2f", cameraYaw, cameraPitch));
        return lines;
    }
}
