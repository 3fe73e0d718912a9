// Stand-in for LWJGL 2's org.lwjgl.input.Keyboard: a queue of key events that the stand-in game fills through post()
// in place of a display.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {

	private static final Deque<int[]> queue = new ArrayDeque<int[]>();
	private static int[] event = {0, 0, 0};

	public static void post(int key, char character, boolean pressed) {
		queue.add(new int[] {key, character, pressed ? 1 : 0});
	}

	public static boolean next() {
		if (queue.isEmpty()) {
			return false;
		}
		event = queue.poll();
		return true;
	}

	public static int getEventKey() {
		return event[0];
	}

	public static char getEventCharacter() {
		return (char) event[1];
	}

	public static boolean getEventKeyState() {
		return event[2] != 0;
	}

}
