package com.telriren.explorerscompass.gui;

import java.util.function.IntConsumer;
import java.util.function.IntUnaryOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

/**
 * A minimal slider: a slim, fully-rounded track with a small circular knob, an
 * optional color swatch, and the number to the right at a fixed width. The
 * arrow keys step by 1, or by 10 with shift held.
 */
@OnlyIn(Dist.CLIENT)
public class ValueSlider extends AbstractWidget {

	public static final int HEIGHT = 14;

	private static final int TRACK_HEIGHT = 3;
	private static final int KNOB_RADIUS = 4;
	private static final int VALUE_GAP = 6;
	private static final int SWATCH = 8;

	private final int min;
	private final int max;
	private final IntConsumer onChange;
	private final Runnable onCommit;
	private final IntUnaryOperator swatch;
	private final UiAnim.Value knobAnim = new UiAnim.Value();
	private final UiAnim.Value hoverAnim = new UiAnim.Value();

	private int value;
	private boolean dragging;

	public ValueSlider(int x, int y, int width, Component message, int min, int max, int value, IntUnaryOperator swatch, IntConsumer onChange, Runnable onCommit) {
		super(x, y, width, HEIGHT, message);
		this.min = min;
		// Forces max above min, so max - min is never zero in the fraction and value maths.
		this.max = Math.max(min + 1, max);
		this.value = Mth.clamp(value, min, this.max);
		this.swatch = swatch;
		this.onChange = onChange;
		this.onCommit = onCommit;
	}

	/**
	 * The width for a track of {@code trackWidth}, the number to its right, and
	 * optionally a swatch. The number column fits the wider of {@code min} and
	 * {@code max}.
	 */
	public static int widthFor(Font font, int min, int max, int trackWidth, boolean swatch) {
		return trackWidth + VALUE_GAP + valueWidth(font, min, max) + (swatch ? (SWATCH + 3) : 0);
	}

	private static int valueWidth(Font font, int min, int max) {
		return Math.max(font.width(Integer.toString(min)), font.width(Integer.toString(max)));
	}

	public void setValue(int value) {
		// External updates are ignored mid-drag so they cannot fight the pointer.
		if (!dragging) {
			this.value = Mth.clamp(value, min, max);
		}
	}

	private boolean hasSwatch() {
		// A swatch colour of 0 means no swatch, so the track width can change with the value.
		return swatch.applyAsInt(value) != 0;
	}

	private float trackLeft() {
		// Inset by the knob radius so the knob stays inside the widget.
		return getX() + 4;
	}

	private float trackWidth() {
		Font font = Minecraft.getInstance().font;
		return Math.max(10, width - 4 - VALUE_GAP - valueWidth(font, min, max) - (hasSwatch() ? (SWATCH + 3) : 0) - 4);
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		Font font = Minecraft.getInstance().font;
		boolean keyboardFocus = isFocused() && Minecraft.getInstance().getLastInputType().isKeyboard();
		float hover = hoverAnim.hover(active && (isHovered() || dragging || keyboardFocus));
		float t = knobAnim.approach((float) (value - min) / (max - min), 22F);
		float trackX = trackLeft();
		float trackW = trackWidth();
		float midY = getY() + height / 2F;

		// Background track, then the filled part up to the knob.
		UiShapes.pill(guiGraphics, trackX, midY - TRACK_HEIGHT / 2F, trackW, TRACK_HEIGHT, GuiTheme.withAlpha(0x8B949E, 96));
		int fill = active ? GuiTheme.lerpColor(GuiTheme.opaque(0xFFC24B), GuiTheme.opaque(0xFFD47A), hover) : GuiTheme.withAlpha(0x8B949E, 128);
		// The fill is never shorter than the track height, so at t = 0 it still shows as a round
		// dot.
		UiShapes.pill(guiGraphics, trackX, midY - TRACK_HEIGHT / 2F, Math.max(TRACK_HEIGHT, trackW * t), TRACK_HEIGHT, fill);
		// The knob is a white dot with a rim in the fill colour, growing slightly
		// on hover.
		float knobX = trackX + trackW * t;
		float radius = KNOB_RADIUS + hover;
		// Drawing the knob in the fill colour, then a smaller white dot on top, leaves a 1.4-unit
		// rim.
		UiShapes.circle(guiGraphics, knobX, midY, radius + 0.8F, fill);
		UiShapes.circle(guiGraphics, knobX, midY, radius - 0.6F, 0xFFFFFFFF);

		float textX = trackX + trackW + KNOB_RADIUS + VALUE_GAP;
		int color = swatch.applyAsInt(value);
		if (color != 0) {
			// The swatch supplies RGB only, so alpha is forced to full.
			UiShapes.roundRect(guiGraphics, textX, midY - SWATCH / 2F, SWATCH, SWATCH, 2F, 0xFF000000 | color);
			UiShapes.roundRectStroke(guiGraphics, textX, midY - SWATCH / 2F, SWATCH, SWATCH, 2F, UiShapes.stroke(), 0x50FFFFFF);
			textX += SWATCH + 3;
		}
		String text = Integer.toString(value);
		// Right-aligns the number in a column sized for the widest of min and max, so the text
		// does not shift as digits change.
		int right = Math.round(textX) + valueWidth(font, min, max);
		// 8 is the font's line height. For HEIGHT 14 the text sits 3 units down.
		guiGraphics.drawString(font, text, right - font.width(text), getY() + (height - 8) / 2, active ? GuiTheme.lerpColor(0xB1BAC4, 0xF0F6FC, hover) : 0x6E7681, false);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		// onChange fires on every distinct value during the drag. onCommit waits for release.
		dragging = true;
		setFromMouse(mouseX);
	}

	@Override
	protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {
		setFromMouse(mouseX);
	}

	@Override
	public void onRelease(double mouseX, double mouseY) {
		if (dragging) {
			dragging = false;
			// Commits once per drag, even if the value never changed.
			onCommit.run();
		}
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (!active || !visible) {
			return false;
		}
		if (keyCode != GLFW.GLFW_KEY_LEFT && keyCode != GLFW.GLFW_KEY_RIGHT) {
			return false;
		}
		int step = (Screen.hasShiftDown() ? 10 : 1) * (keyCode == GLFW.GLFW_KEY_RIGHT ? 1 : -1);
		set(value + step);
		// Commits even when the step was clamped and the value stayed the same.
		onCommit.run();
		return true;
	}

	private void setFromMouse(double mouseX) {
		double fraction = (mouseX - trackLeft()) / trackWidth();
		set(min + (int) Math.round(Mth.clamp(fraction, 0D, 1D) * (max - min)));
	}

	private void set(int newValue) {
		int clamped = Mth.clamp(newValue, min, max);
		// onChange only fires on an actual change.
		if (clamped != value) {
			value = clamped;
			onChange.accept(value);
		}
	}

	@Override
	public void playDownSound(SoundManager handler) {
	}

	@Override
	protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
		narrationElementOutput.add(NarratedElementType.TITLE, CommonComponents.optionNameValue(getMessage(), Component.literal(Integer.toString(value))));
	}

}
