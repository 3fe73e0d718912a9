package com.telriren.explorerscompass.gui;

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.Util;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Tiny per-frame animation helpers. State is stored per key and interpolated
 * with an exponential ease, so every transition settles smoothly no matter how
 * the frame rate varies or the value changes direction mid-flight.
 */
@OnlyIn(Dist.CLIENT)
public final class UiAnim {

	public static final float HOVER_SPEED = 16F;
	public static final float SLIDE_SPEED = 18F;

	private final Object2FloatOpenHashMap<Object> values = new Object2FloatOpenHashMap<>();
	private long lastMillis = Util.getMillis();
	private float dt;

	public UiAnim() {
		// NaN is the "never seen" marker. The first approach on a new key jumps straight to the
		// target instead of easing in from 0.
		values.defaultReturnValue(Float.NaN);
	}

	/** Call once at the top of every render pass. */
	public void frame() {
		long now = Util.getMillis();
		// Caps the step at 100 ms, so after a stall or pause a value moves as if only 0.1 s had
		// passed instead of jumping.
		dt = Math.min(0.1F, (now - lastMillis) / 1000F);
		lastMillis = now;
	}

	/** Eases the value stored under {@code key} towards {@code target}. */
	public float approach(Object key, float target, float speed) {
		float current = values.getFloat(key);
		// Once a value has settled exactly on its target, it is left alone and not rewritten.
		if (current == target) {
			return target;
		}
		float next = step(current, target, speed, dt);
		values.put(key, next);
		return next;
	}

	/** The value stored under {@code key}, left as it is. */
	public float value(Object key) {
		return values.getFloat(key);
	}

	/** Convenience for emphasis animations: eases between 0 and 1 on hover. */
	public float hover(Object key, boolean hovered) {
		return approach(key, hovered ? 1F : 0F, HOVER_SPEED);
	}

	/** Forces a value so the next {@link #approach} animates from there. */
	public void snap(Object key, float target) {
		values.put(key, target);
	}

	public void clear() {
		values.clear();
	}

	private static float step(float current, float target, float speed, float dt) {
		if (Float.isNaN(current)) {
			return target;
		}
		// Closes a fixed share of the remaining gap per second, whatever the frame rate. At speed
		// 16 and 60 fps, each frame covers 1 - e^(-16/60), about 23% of the gap.
		float next = current + (target - current) * (1F - (float) Math.exp(-speed * dt));
		// Snaps the last 0.002 onto the target so the equality check in approach stops further
		// writes.
		return Math.abs(target - next) < 0.002F ? target : next;
	}

	/** A single standalone value, for animations that are not keyed. */
	public static final class Value {
		private float value = Float.NaN;
		private long lastMillis;

		public float approach(float target, float speed) {
			long now = Util.getMillis();
			// The first call has no previous timestamp, so dt is 0. step returns the target anyway
			// because the value is NaN.
			float dt = Float.isNaN(value) ? 0F : Math.min(0.1F, (now - lastMillis) / 1000F);
			lastMillis = now;
			value = step(value, target, speed, dt);
			return value;
		}

		public float hover(boolean hovered) {
			return approach(hovered ? 1F : 0F, HOVER_SPEED);
		}

		public void snap(float to) {
			value = to;
			lastMillis = Util.getMillis();
		}
	}

}
