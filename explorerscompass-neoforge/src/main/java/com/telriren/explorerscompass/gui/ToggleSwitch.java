package com.telriren.explorerscompass.gui;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * A pill switch whose knob slides and whose track fades from gray to orange as it turns
 * on. Every press flips the state and reports it through the toggle callback.
 */
@OnlyIn(Dist.CLIENT)
public class ToggleSwitch extends AbstractButton {
    /** Footprint of the switch: a {@value #WIDTH}x{@value #HEIGHT} pill. */
    public static final int WIDTH = 22;
    public static final int HEIGHT = 12;

    private final Consumer<Boolean> onToggle;
    /** Knob travel and hover are eased rather than snapped. */
    private final UiAnim.Value knobAnim = new UiAnim.Value();
    private final UiAnim.Value hoverAnim = new UiAnim.Value();
    private boolean on;

    public ToggleSwitch(int x, int y, Component message, boolean on, Consumer<Boolean> onToggle) {
        super(x, y, WIDTH, HEIGHT, message);
        this.on = on;
        this.onToggle = onToggle;
    }

    public boolean isOn() {
        return on;
    }

    /** Sets the state without firing the toggle callback (for externally driven state). */
    public void setOn(boolean on) {
        this.on = on;
    }

    @Override
    public void onPress() {
        // The state flips before the callback runs, so the callback receives the new state.
        on = !on;
        onToggle.accept(on);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // t runs from 0 (off) to 1 (on). It drives both the track color and the knob position.
        float t = knobAnim.approach(on ? 1f : 0f, UiAnim.SLIDE_SPEED);
        boolean keyboardFocus = isFocused() && Minecraft.getInstance().getLastInputType().isKeyboard();
        // Keyboard focus brightens the switch just as mouse hover does.
        float hover = hoverAnim.hover(active && (isHovered() || keyboardFocus));
        float x = getX();
        float y = getY();
        int offTrack = GuiTheme.withAlpha(0x8B949E, 128);
        int track = GuiTheme.lerpColor(offTrack, GuiTheme.opaque(0xFFC24B), t);
        // Hovering brightens the track toward a lighter tone of its current state.
        track = GuiTheme.lerpColor(track,
                GuiTheme.lerpColor(GuiTheme.withAlpha(0xB1BAC4, 160),
                        GuiTheme.opaque(0xFFD47A), t), hover * 0.6f);

        if (!active) {
            // An inactive switch keeps its state color but fades to 40% alpha.
            track = GuiTheme.scaleAlpha(track, 0.4f);
        }
        UiShapes.pill(guiGraphics, x, y, width, height, track);
        // Keyboard focus gets an explicit ring around the track.
        if (keyboardFocus) {
            UiShapes.roundRectStroke(guiGraphics, x - 1.5f, y - 1.5f, width + 3, height + 3,
                    (height + 3) / 2f, 1, GuiTheme.withAlpha(0xFFC24B, 176));
        }

        // The knob diameter is 9 px in a 12 px track, leaving a 1.5 px inset on each side.
        float knob = height - 3;
        // The knob travels width - height = 10 px. Its center is at x + 6 when off and x + 16 when
        // on.
        float cx = x + 1.5f + knob / 2f + t * (width - height);
        UiShapes.circle(guiGraphics, cx, y + height / 2f, knob / 2f, active ? 0xFFFFFFFF : 0xFF9AA0A6);
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        narrationElementOutput.add(NarratedElementType.TITLE,
                CommonComponents.optionNameValue(getMessage(), CommonComponents.optionStatus(on)));
    }
}
