// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.RenderStateShard: render state (public, as NeoForge's access transformer makes it).
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    public static final RenderStateShard RENDERTYPE_GUI_SHADER = new RenderStateShard("rendertype_gui") {};
    public static final RenderStateShard NO_TRANSPARENCY = new RenderStateShard("no_transparency") {};
    public static final RenderStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard("translucent_transparency") {};
    public static final RenderStateShard LEQUAL_DEPTH_TEST = new RenderStateShard("depth_test") {};
    public static final RenderStateShard CULL = new RenderStateShard("cull") {};
    public static final RenderStateShard NO_CULL = new RenderStateShard("no_cull") {};

    protected final String name;

    /**
     * Takes only a name, while Minecraft's shards also take setup and clear actions that this stub
     * has none of.
     */
    protected RenderStateShard(String name) {
        this.name = name;
    }
}
