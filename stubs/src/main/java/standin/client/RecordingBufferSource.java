// Stand-in host helper for Minecraft 1.20.1 rendering: a MultiBufferSource that records, per render type, its name, texture and vertex count.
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

    @Override
    public VertexConsumer m_6299_(RenderType renderType) { // getBuffer
        if (renderType == null) throw new IllegalArgumentException("getBuffer(null)");
        return buffers.computeIfAbsent(renderType, RecordingVertexConsumer::new);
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
