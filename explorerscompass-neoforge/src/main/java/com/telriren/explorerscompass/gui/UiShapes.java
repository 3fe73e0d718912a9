package com.telriren.explorerscompass.gui;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * Anti-aliased 2-D shape primitives drawn as vertex geometry.
 *
 * <p>Each shape is a full-opacity core plus a one-pixel fringe that fades to
 * fully transparent, which softens the edge against whatever is underneath.
 * Everything is emitted as triangles with culling disabled.
 */
@OnlyIn(Dist.CLIENT)
public final class UiShapes {

	private static final RenderType SHAPES = RenderType.create("explorerscompass_ui_shapes", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.TRIANGLES, 65536, false, false, RenderType.CompositeState.builder().setShaderState(RenderStateShard.RENDERTYPE_GUI_SHADER).setTransparencyState(RenderStateShard.TRANSLUCENT_TRANSPARENCY).setDepthTestState(RenderStateShard.LEQUAL_DEPTH_TEST).setCullState(RenderStateShard.NO_CULL).createCompositeState(false));
	private static final int MAX_SEGMENTS = 24;

	/**
	 * Unit-circle tables are cached per segment count, lazily filled in outline. Index 0 is never
	 * filled because segments returns at least 1.
	 */
	private static final float[][] COS = new float[MAX_SEGMENTS + 1][];
	private static final float[][] SIN = new float[MAX_SEGMENTS + 1][];

	// Reused rings, the first is the core edge, the second is the outer edge of
	// the fringe.
	private static final float[] AX = new float[4 * (MAX_SEGMENTS + 1)], AY = new float[4 * (MAX_SEGMENTS + 1)];
	/**
	 * Sized for the largest ring outline can return, 4 corners of MAX_SEGMENTS + 1 points.
	 */
	private static final float[] BX = new float[4 * (MAX_SEGMENTS + 1)], BY = new float[4 * (MAX_SEGMENTS + 1)];

	private UiShapes() {
	}

	/** Filled rounded rectangle with a solid colour. */
	public static void roundRect(GuiGraphics guiGraphics, float x, float y, float w, float h, float r, int color) {
		roundRect(guiGraphics, x, y, w, h, r, color, color);
	}

	/**
	 * Filled rounded rectangle, vertically interpolated between two colours. The
	 * interpolation is measured from the top of the rect.
	 */
	public static void roundRect(GuiGraphics guiGraphics, float x, float y, float w, float h, float r, int colorTop, int colorBottom) {
		if (w <= 0 || h <= 0 || (alpha(colorTop) == 0 && alpha(colorBottom) == 0)) {
			return;
		}
		// The radius is clamped to half the shorter side so opposite corners never overlap.
		r = Math.max(0F, Math.min(r, Math.min(w, h) / 2F));
		float aa = pixel();
		int n = segments(r);

		// Opaque core inside, fringe that fades outside.
		int count = outline(x, y, x + w, y + h, r, -aa / 2F, n, AX, AY);
		outline(x, y, x + w, y + h, r, aa / 2F, n, BX, BY);

		Builder b = Builder.begin(guiGraphics, y, h, colorTop, colorBottom);
		float cx = x + w / 2F, cy = y + h / 2F;
		for (int i = 0; i < count; i++) {
			int j = i + 1 == count ? 0 : i + 1;
			// A fan from the centre covers the core. This works because a rounded rect is convex.
			b.tri(cx, cy, b.shade(cy), AX[i], AY[i], b.shade(AY[i]), AX[j], AY[j], b.shade(AY[j]));
		}
		for (int i = 0; i < count; i++) {
			int j = i + 1 == count ? 0 : i + 1;
			int ci = b.shade(AY[i]), cj = b.shade(AY[j]);
			// Each fringe quad fades from the core colour at the inner ring to the same RGB at
			// zero alpha at the outer ring.
			b.quad(AX[i], AY[i], AX[j], AY[j], BX[j], BY[j], BX[i], BY[i], ci, cj, transparent(cj), transparent(ci));
		}
		b.end();
	}

	/** Fully rounded (stadium) shape. */
	public static void pill(GuiGraphics guiGraphics, float x, float y, float w, float h, int color) {
		roundRect(guiGraphics, x, y, w, h, Math.min(w, h) / 2F, color);
	}

	public static void circle(GuiGraphics guiGraphics, float cx, float cy, float radius, int color) {
		roundRect(guiGraphics, cx - radius, cy - radius, radius * 2F, radius * 2F, radius, color);
	}

	/** Rounded border drawn inside the bounds of the rect. */
	public static void roundRectStroke(GuiGraphics guiGraphics, float x, float y, float w, float h, float r, float strokeWidth, int color) {
		if (w <= 0 || h <= 0 || alpha(color) == 0) {
			return;
		}
		r = Math.max(0F, Math.min(r, Math.min(w, h) / 2F));
		float aa = pixel();
		// The stroke is never thinner than one screen pixel.
		float sw = Math.max(strokeWidth, aa);
		int n = segments(r);
		float x1 = x + w, y1 = y + h;
		int clear = transparent(color);

		Builder b = Builder.begin(guiGraphics, y, h, color, color);

		// Soft inside edge.
		int count = outline(x, y, x1, y1, r, -sw - aa / 2F, n, AX, AY);
		outline(x, y, x1, y1, r, -sw + aa / 2F, n, BX, BY);
		ring(b, AX, AY, BX, BY, count, clear, color);

		// Solid body plus the soft outside edge.
		if (sw > aa) {
			outline(x, y, x1, y1, r, -aa / 2F, n, AX, AY);
			ring(b, BX, BY, AX, AY, count, color, color);
		} else {
			System.arraycopy(BX, 0, AX, 0, count);
			System.arraycopy(BY, 0, AY, 0, count);
		}
		outline(x, y, x1, y1, r, aa / 2F, n, BX, BY);
		ring(b, AX, AY, BX, BY, count, color, clear);

		b.end();
	}

	/**
	 * Soft drop shadow that bleeds out of the rect and fades to nothing, drawn
	 * as a single ring.
	 */
	public static void shadow(GuiGraphics guiGraphics, float x, float y, float w, float h, float r, float spread, int color) {
		if (alpha(color) == 0 || spread <= 0) {
			return;
		}
		int n = segments(r + spread);
		int clear = transparent(color);

		Builder b = Builder.begin(guiGraphics, y, h, color, color);
		// The shadow starts slightly inside the rect edge.
		int count = outline(x, y, x + w, y + h, r, -Math.min(r, 1F), n, AX, AY);
		outline(x, y, x + w, y + h, r, spread, n, BX, BY);
		ring(b, AX, AY, BX, BY, count, color, clear);

		b.end();
	}

	/** A horizontal line one screen pixel thick. */
	public static void hairline(GuiGraphics guiGraphics, float x0, float x1, float y, int color) {
		if (alpha(color) == 0 || x1 <= x0) {
			return;
		}
		float t = pixel();

		Builder b = Builder.begin(guiGraphics, y, t, color, color);
		b.quad(x0, y, x1, y, x1, y + t, x0, y + t, color, color, color, color);
		b.end();
	}

	/**
	 * Triangle with its three edges feathered, so tiny glyphs do not alias.
	 */
	public static void triangle(GuiGraphics guiGraphics, float x0, float y0, float x1, float y1, float x2, float y2, int color) {
		if (alpha(color) == 0) {
			return;
		}
		// Keep the winding all the quads below depend on.
		if ((x1 - x0) * (y2 - y0) - (x2 - x0) * (y1 - y0) < 0) {
			float sx = x1, sy = y1;
			x1 = x2;
			y1 = y2;
			x2 = sx;
			y2 = sy;
		}
		float aa = pixel();
		int clear = transparent(color);
		float top = Math.min(y0, Math.min(y1, y2));

		// Top and bottom colours are equal, so the height passed here never affects shading.
		Builder b = Builder.begin(guiGraphics, top, 1F, color, color);
		b.tri(x0, y0, color, x1, y1, color, x2, y2, color);
		fringe(b, x0, y0, x1, y1, aa, color, clear);
		fringe(b, x1, y1, x2, y2, aa, color, clear);
		fringe(b, x2, y2, x0, y0, aa, color, clear);
		b.end();
	}

	/**
	 * Fades one edge outward from the solid colour to transparent over one
	 * screen pixel.
	 */
	private static void fringe(Builder b, float ax, float ay, float bx, float by, float aa, int color, int clear) {
		float dx = bx - ax, dy = by - ay;
		float length = (float) Math.sqrt(dx * dx + dy * dy);
		// A zero-length edge has no direction, and dividing by it would produce NaN vertices.
		if (length < 1e-4F) {
			return;
		}
		float nx = dy / length * aa, ny = -dx / length * aa;
		b.quad(ax, ay, bx, by, bx + nx, by + ny, ax + nx, ay + ny,
				color, color, clear, clear);
	}

	/** Size of one screen pixel in GUI units. */
	public static float pixel() {
		// At GUI scale 2, one screen pixel is 0.5 GUI units.
		return 1F / (float) Minecraft.getInstance().getWindow().getGuiScale();
	}

	/** The smallest border width that is guaranteed to be visible. */
	public static float stroke() {
		return Math.max(pixel(), 0.5F);
	}

	/**
	 * Arc steps per quadrant, based on the radius in screen pixels and capped at
	 * {@link #MAX_SEGMENTS}.
	 */
	private static int segments(float r) {
		float screenRadius = r / pixel();
		// One step per two screen pixels of radius. A radius of 6 at scale 2 is 12 pixels, giving
		// 6 steps. The result always stays between 1 and MAX_SEGMENTS.
		return Math.max(1, Math.min(MAX_SEGMENTS, (int) Math.ceil(screenRadius * 0.5F)));
	}

	/**
	 * Writes a closed ring offset {@code d} outward from the rect (negative goes
	 * inward) and returns the number of points. The corner radius is kept at
	 * least zero.
	 */
	private static int outline(float x0, float y0, float x1, float y1, float r, float d, int n, float[] xs, float[] ys) {
		// Quarter arcs start at these angles so successive corners chain into one
		// outline, starting with the top-left corner so the ring runs clockwise in
		// y-down screen space. The trig runs once per step count.
		float[] cos = COS[n], sin = SIN[n];
		if (cos == null) {
			cos = new float[4 * (n + 1)];
			sin = new float[4 * (n + 1)];
			double[] start = {Math.PI, 3D * Math.PI / 2D, 0D, Math.PI / 2D};
			int k = 0;
			for (int c = 0; c < 4; c++) {
				for (int s = 0; s <= n; s++, k++) {
					// Each corner emits n + 1 points, covering both ends of its quarter arc. The
					// gap between one corner's last point and the next corner's first point is the
					// straight side.
					double a = start[c] + (Math.PI / 2D) * s / n;
					cos[k] = (float) Math.cos(a);
					sin[k] = (float) Math.sin(a);
				}
			}
			COS[n] = cos;
			SIN[n] = sin;
		}

		float rr = Math.max(0F, r + d);
		// When an inward offset is larger than the radius, the corner centres move inward and the
		// ring becomes a sharp rect shrunk by -d. For example, r = 0 and d = -0.25 gives a rect
		// inset by 0.25.
		float inset = Math.max(r, -d);
		float left = x0 + inset, right = x1 - inset;
		float top = y0 + inset, bottom = y1 - inset;
		int perCorner = n + 1;
		for (int k = 0; k < 4 * perCorner; k++) {
			int corner = k / perCorner;
			// Corners 0 to 3 are top-left, top-right, bottom-right, bottom-left.
			float cx = corner == 0 || corner == 3 ? left : right;
			float cy = corner < 2 ? top : bottom;
			xs[k] = cx + rr * cos[k];
			ys[k] = cy + rr * sin[k];
		}
		return 4 * perCorner;
	}

	/** Fills the band between two rings with a linear alpha ramp. */
	private static void ring(Builder b, float[] ix, float[] iy, float[] ox, float[] oy, int count, int innerColor, int outerColor) {
		for (int i = 0; i < count; i++) {
			int j = i + 1 == count ? 0 : i + 1;
			b.quad(ix[i], iy[i], ix[j], iy[j], ox[j], oy[j], ox[i], oy[i],
					innerColor, innerColor, outerColor, outerColor);
		}
	}

	private static int alpha(int color) {
		// An unsigned shift, so alpha is 0 to 255 even when the int is negative.
		return color >>> 24;
	}

	private static int transparent(int color) {
		// Keeps the RGB so fades blend toward the same hue rather than toward black.
		return color & 0x00FFFFFF;
	}

	/**
	 * Emits triangles with a linear vertical colour ramp, computed per vertex.
	 */
	private static final class Builder {

		/**
		 * One shared instance, so begin must not be called again before end.
		 */
		private static final Builder INSTANCE = new Builder();

		private GuiGraphics guiGraphics;
		private VertexConsumer buffer;
		private Matrix4f matrix;
		private float top, height;
		private int topColor, bottomColor;

		static Builder begin(GuiGraphics guiGraphics, float top, float height, int topColor, int bottomColor) {
			Builder b = INSTANCE;
			b.guiGraphics = guiGraphics;
			b.buffer = guiGraphics.bufferSource().getBuffer(SHAPES);
			b.matrix = guiGraphics.pose().last().pose();
			b.top = top;
			b.height = height;
			b.topColor = topColor;
			b.bottomColor = bottomColor;
			return b;
		}

		int shade(float y) {
			if (topColor == bottomColor || height <= 0) {
				return topColor;
			}
			return GuiTheme.lerpColor(topColor, bottomColor, (y - top) / height);
		}

		void tri(float x0, float y0, int c0, float x1, float y1, int c1, float x2, float y2, int c2) {
			buffer.addVertex(matrix, x0, y0, 0F).setColor(c0);
			buffer.addVertex(matrix, x1, y1, 0F).setColor(c1);
			buffer.addVertex(matrix, x2, y2, 0F).setColor(c2);
		}

		void quad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, int c0, int c1, int c2, int c3) {
			tri(x0, y0, c0, x1, y1, c1, x2, y2, c2);
			// The quad is split along the 0-2 diagonal, so the vertices must run around its
			// perimeter in order.
			tri(x0, y0, c0, x2, y2, c2, x3, y3, c3);
		}

		void end() {
			guiGraphics.flush();
			// The builder is reused across calls, drop the references so nothing
			// can write to a stale consumer.
			guiGraphics = null;
			buffer = null;
			matrix = null;
		}

	}

}
