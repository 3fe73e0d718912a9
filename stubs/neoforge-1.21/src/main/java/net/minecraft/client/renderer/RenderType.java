// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.RenderType: a vertex format, mode and render state.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    final CompositeState state;

    private RenderType(String name, CompositeState state) {
        super(name);
        this.state = state;
    }

    /**
     * Keeps only the name and state, dropping the vertex format, mode, buffer size and both flags,
     * which Minecraft keeps.
     */
    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, state);
    }

    public static final class CompositeState {
        RenderStateShard transparency = NO_TRANSPARENCY;
        RenderStateShard cull = CULL;

        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }
    }

    public static final class CompositeStateBuilder {
        private final CompositeState state = new CompositeState();

        /**
         * The shader is ignored here, unlike Minecraft.
         */
        public CompositeStateBuilder setShaderState(RenderStateShard shader) {
            return this;
        }

        public CompositeStateBuilder setTransparencyState(RenderStateShard transparency) {
            state.transparency = transparency;
            return this;
        }

        public CompositeStateBuilder setDepthTestState(RenderStateShard depthTest) {
            // Drawing goes in call order, so later geometry is always on top and depth is not tested.
            return this;
        }

        public CompositeStateBuilder setCullState(RenderStateShard cull) {
            state.cull = cull;
            return this;
        }

        public CompositeState createCompositeState(boolean outline) {
            return state;
        }
    }
}
