// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.RenderGameOverlayEvent: Text is posted while the HUD's
// text is drawn.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {

	private final float partialTicks;
	private final ScaledResolution resolution;

	public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution) {
		this.partialTicks = partialTicks;
		this.resolution = resolution;
	}

	/**
	 * Forge's Text offers getLeft and getRight; this one gives handlers no way to reach the two
	 * line lists.
	 */
	public static class Text extends RenderGameOverlayEvent {

		private final ArrayList<String> left;
		private final ArrayList<String> right;

		public Text(RenderGameOverlayEvent parent, ArrayList<String> left, ArrayList<String> right) {
			super(parent.partialTicks, parent.resolution);
			this.left = left;
			this.right = right;
		}

	}

}
