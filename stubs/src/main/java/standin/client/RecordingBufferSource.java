// Stand-in host helper for Minecraft 1.20.1 rendering: vanilla's immediate MultiBufferSource (one builder shared by every
// render type), recording per render type its name, texture and vertex count.
package standin.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class RecordingBufferSource implements MultiBufferSource {
    private final Map<RenderType, RecordingVertexConsumer> buffers = new LinkedHashMap<>();
    private RecordingVertexConsumer current;
    /** The one builder handed out for every render type: asking for another type ends the last batch, so vertices go to the type asked for last. */
    private final VertexConsumer builder = new VertexConsumer() {
        @Override
        public VertexConsumer m_5483_(double x, double y, double z) { // vertex
            return current.m_5483_(x, y, z);
        }

        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { // color
            return current.m_6122_(red, green, blue, alpha);
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) { // uv
            return current.m_7421_(u, v);
        }

        @Override
        public VertexConsumer m_86008_(int packedOverlay) { // overlayCoords
            return current.m_86008_(packedOverlay);
        }

        @Override
        public VertexConsumer m_85969_(int packedLight) { // uv2
            return current.m_85969_(packedLight);
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) { // normal
            return current.m_5601_(x, y, z);
        }

        @Override
        public void m_5752_() { // endVertex
            current.m_5752_();
        }
    };

    @Override
    public VertexConsumer m_6299_(RenderType renderType) { // getBuffer
        if (renderType == null) throw new IllegalArgumentException("getBuffer(null)");
        // Switching type only redirects the counting here; vanilla's immediate source ends and
        // draws the previous batch.
        current = buffers.computeIfAbsent(renderType, RecordingVertexConsumer::new);
        return builder;
    }

    /** Vertices drawn into every buffer so far. */
    public int totalVertices() {
        int total = 0;
        for (RecordingVertexConsumer buffer : buffers.values()) total += buffer.vertices();
        return total;
    }

    /** One buffer per render type asked for, in the order they were first asked for. */
    public List<RecordingVertexConsumer> buffers() {
        return new ArrayList<>(buffers.values());
    }
}
