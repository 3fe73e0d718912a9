// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.RenderStateShard: named pieces of render state (public here as NeoForge's access transformer makes them).
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    public static final ShaderStateShard RENDERTYPE_GUI_SHADER = new ShaderStateShard("rendertype_gui");
    public static final TransparencyStateShard NO_TRANSPARENCY = new TransparencyStateShard("no_transparency");
    public static final TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new TransparencyStateShard("translucent_transparency");
    public static final DepthTestStateShard LEQUAL_DEPTH_TEST = new DepthTestStateShard("<=");
    public static final CullStateShard CULL = new CullStateShard("cull");
    public static final CullStateShard NO_CULL = new CullStateShard("no_cull");

    protected final String name;

    protected RenderStateShard(String name) {
        this.name = name;
    }

    public static class ShaderStateShard extends RenderStateShard {
        ShaderStateShard(String name) {
            super(name);
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        TransparencyStateShard(String name) {
            super(name);
        }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        DepthTestStateShard(String name) {
            super(name);
        }
    }

    public static class CullStateShard extends RenderStateShard {
        CullStateShard(String name) {
            super(name);
        }
    }
}
