// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.MultiBufferSource: batches vertices per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Batch> batches = new LinkedHashMap<>();

        public VertexConsumer getBuffer(RenderType type) {
            return batches.computeIfAbsent(type, t -> new Batch());
        }

        public void endBatch() {
            batches.forEach((type, batch) -> {
                var target = Minecraft.getInstance().getMainRenderTarget();
                // Every three vertices make one triangle, whatever mode the render type was made
                // with, while Minecraft draws by that mode, as quads for most GUI types.
                for (int i = 0; i + 2 < batch.size; i += 3) {
                    target.triangle(batch.xy, batch.colors, i,
                            type.state.transparency == RenderStateShard.TRANSLUCENT_TRANSPARENCY,
                            type.state.cull == RenderStateShard.CULL);
                }
            });
            batches.clear();
        }
    }

    final class Batch implements VertexConsumer {
        float[] xy = new float[96];
        int[] colors = new int[48];
        int size;

        /**
         * The z value is dropped, so only x, y and colour are kept, while Minecraft's vertex
         * consumers write all three positions.
         */
        public VertexConsumer addVertex(float x, float y, float z) {
            if (size == colors.length) {
                xy = java.util.Arrays.copyOf(xy, size * 4);
                colors = java.util.Arrays.copyOf(colors, size * 2);
            }
            xy[size * 2] = x;
            xy[size * 2 + 1] = y;
            colors[size++] = -1;
            return this;
        }

        public VertexConsumer setColor(int color) {
            colors[size - 1] = color;
            return this;
        }
    }
}
