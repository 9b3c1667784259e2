// Stand-in host helper for Minecraft 1.20.1 rendering: a vertex consumer that records (counts) what is drawn into one render type.
package standin.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;

public class RecordingVertexConsumer implements VertexConsumer {
    private final RenderType renderType;
    private int vertices;
    private int unfinished;
    private boolean open;

    public RecordingVertexConsumer(RenderType renderType) {
        this.renderType = renderType;
    }

    public RenderType renderType() {
        return renderType;
    }

    /** Vertices finished with endVertex. */
    public int vertices() {
        return vertices;
    }

    /** Vertices started and never ended, or ends without a vertex (0 when the drawing code is well formed). */
    public int unfinished() {
        return unfinished + (open ? 1 : 0);
    }

    /**
     * Only vertex and endVertex calls are counted; the other elements are dropped, where vanilla's
     * BufferBuilder stores them.
     */
    @Override
    public VertexConsumer m_5483_(double x, double y, double z) { // vertex
        if (open) unfinished++;
        open = true;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { // color
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) { // uv
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int packedOverlay) { // overlayCoords
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) { // uv2
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) { // normal
        return this;
    }

    @Override
    public void m_5752_() { // endVertex
        if (!open) {
            unfinished++;
            return;
        }
        open = false;
        vertices++;
    }
}
