// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.vertex.VertexFormat: a vertex layout and its draw modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        TRIANGLES
    }
}
