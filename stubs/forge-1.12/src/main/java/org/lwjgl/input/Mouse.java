// Stand-in for LWJGL 2's org.lwjgl.input.Mouse: a queue of mouse events (window pixels, y up from the bottom) that the
// stand-in game fills through post() in place of a display.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {

	private static final Deque<int[]> queue = new ArrayDeque<int[]>();
	private static int[] event = {0, 0, -1, 0, 0};
	private static int x;
	private static int y;

	public static void post(int x, int y, int button, boolean pressed, int dwheel) {
		queue.add(new int[] {x, y, button, pressed ? 1 : 0, dwheel});
	}

	public static boolean next() {
		if (queue.isEmpty()) {
			return false;
		}
		event = queue.poll();
		x = event[0];
		y = event[1];
		return true;
	}

	public static int getEventX() {
		return event[0];
	}

	public static int getEventY() {
		return event[1];
	}

	public static int getEventButton() {
		return event[2];
	}

	public static boolean getEventButtonState() {
		return event[3] != 0;
	}

	public static int getEventDWheel() {
		return event[4];
	}

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

}
