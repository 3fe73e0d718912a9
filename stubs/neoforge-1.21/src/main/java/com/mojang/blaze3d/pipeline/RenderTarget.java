// Stand-in for Minecraft 1.21.1's com.mojang.blaze3d.pipeline.RenderTarget: the frame buffer (a BufferedImage); rasterizes triangles.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;

/**
 * Unlike Minecraft's GL frame buffer, this holds an ARGB BufferedImage and draws triangles and
 * pixels in software, with no depth buffer.
 */
public class RenderTarget {
    public final int width;
    public final int height;
    public final BufferedImage image;

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * Ignores onOsx and any clear colour, setting every pixel to 0, unlike Minecraft's, which
     * clears to its set clear colour and the depth buffer.
     */
    public void clear(boolean onOsx) {
        image.getRaster().setDataElements(0, 0, width, height, new int[width * height]);
    }

    /**
     * Fills the triangle of GUI-space vertices i, i + 1, i + 2 (colours interpolated) at the
     * window's GUI scale, within the scissor box. Pixels on an edge shared by two triangles go
     * to one of them only.
     */
    public void triangle(float[] xy, int[] colors, int i, boolean blend, boolean cull) {
        double s = Minecraft.getInstance().getWindow().getGuiScale();
        double[] x = new double[3], y = new double[3];
        for (int k = 0; k < 3; k++) {
            x[k] = xy[(i + k) * 2] * s;
            y[k] = xy[(i + k) * 2 + 1] * s;
        }
        double area = edge(x[0], y[0], x[1], y[1], x[2], y[2]);
        if (area == 0 || cull && area < 0) {
            return;
        }
        int[] box = clip();
        int x0 = Math.max(box[0], (int) Math.floor(Math.min(x[0], Math.min(x[1], x[2]))));
        int x1 = Math.min(box[2], (int) Math.ceil(Math.max(x[0], Math.max(x[1], x[2]))));
        int y0 = Math.max(box[1], (int) Math.floor(Math.min(y[0], Math.min(y[1], y[2]))));
        int y1 = Math.min(box[3], (int) Math.ceil(Math.max(y[0], Math.max(y[1], y[2]))));
        for (int py = y0; py < y1; py++) {
            for (int px = x0; px < x1; px++) {
                double cx = px + 0.5, cy = py + 0.5;
                double[] w = new double[3];
                boolean in = true;
                for (int k = 0; k < 3 && in; k++) {
                    int a = (k + 1) % 3, b = (k + 2) % 3;
                    double e = edge(x[a], y[a], x[b], y[b], cx, cy) * Math.signum(area);
                    double dx = (x[b] - x[a]) * Math.signum(area), dy = (y[b] - y[a]) * Math.signum(area);
                    in = e > 0 || e == 0 && (dy > 0 || dy == 0 && dx < 0);
                    w[k] = e / Math.abs(area);
                }
                if (in) {
                    int c = 0;
                    for (int shift = 0; shift < 32; shift += 8) {
                        double v = 0;
                        for (int k = 0; k < 3; k++) {
                            v += w[k] * (colors[i + k] >>> shift & 0xFF);
                        }
                        c |= (int) Math.round(Math.min(255, Math.max(0, v))) << shift;
                    }
                    plot(px, py, c, blend);
                }
            }
        }
    }

    private static double edge(double ax, double ay, double bx, double by, double px, double py) {
        return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
    }

    /** The drawable box (x0, y0, x1, y1) after the scissor. */
    public int[] clip() {
        int[] s = RenderSystem.scissor();
        return s == null ? new int[] {0, 0, width, height}
                : new int[] {Math.max(0, s[0]), Math.max(0, s[1]), Math.min(width, s[0] + s[2]), Math.min(height, s[1] + s[3])};
    }

    /** Writes one pixel, blended over what is there (source alpha, one minus source alpha) or replacing it. */
    public void plot(int px, int py, int argb, boolean blend) {
        float[] tint = RenderSystem.getShaderColor();
        int a = Math.round((argb >>> 24) * tint[3]);
        if (!blend) {
            image.setRGB(px, py, argb & 0xFFFFFF | a << 24);
            return;
        }
        if (a == 0) {
            return;
        }
        int dst = image.getRGB(px, py);
        int out = Math.min(255, a + (dst >>> 24) * (255 - a) / 255) << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int sc = Math.round((argb >> shift & 0xFF) * tint[2 - shift / 8]);
            out |= (sc * a + (dst >> shift & 0xFF) * (255 - a)) / 255 << shift;
        }
        image.setRGB(px, py, out);
    }
}
