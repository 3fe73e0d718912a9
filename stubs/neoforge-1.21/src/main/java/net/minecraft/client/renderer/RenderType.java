// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.RenderType: a named vertex format, draw mode and render state.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    final CompositeState state;

    private RenderType(String name, CompositeState state) {
        super(name);
        this.state = state;
    }

    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, state);
    }

    public static final class CompositeState {
        TransparencyStateShard transparency = NO_TRANSPARENCY;
        CullStateShard cull = CULL;

        public static CompositeStateBuilder builder() {
            return new CompositeStateBuilder();
        }
    }

    public static final class CompositeStateBuilder {
        private final CompositeState state = new CompositeState();

        public CompositeStateBuilder setShaderState(ShaderStateShard shader) {
            return this;
        }

        public CompositeStateBuilder setTransparencyState(TransparencyStateShard transparency) {
            state.transparency = transparency;
            return this;
        }

        public CompositeStateBuilder setDepthTestState(DepthTestStateShard depthTest) {
            // Drawing goes in call order, so later geometry is always on top and depth is not tested.
            return this;
        }

        public CompositeStateBuilder setCullState(CullStateShard cull) {
            state.cull = cull;
            return this;
        }

        public CompositeState createCompositeState(boolean outline) {
            return state;
        }
    }
}
