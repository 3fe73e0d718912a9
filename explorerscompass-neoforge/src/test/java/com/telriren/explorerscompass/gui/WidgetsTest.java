/*
 * Drives the mod's widgets through the test host the way a screen passes input on. Clicks, drags,
 * keys and wheel notches reach a Screen holding all six widgets, and each callback appends to log,
 * so one ordered list shows which events fired with which values. Later tests call widget methods
 * directly for edge cases.
 */
package com.telriren.explorerscompass.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import testhost.Host;

class WidgetsTest {
    /**
     * JUnit creates a new instance per test method, so each test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    private static Component text(String s) {
        return Component.literal(s);
    }

    @Test
    void widgetsAnswerTheMouseAndKeysAsTheScreenPassesThemOn() {
        ToggleSwitch toggle = new ToggleSwitch(10, 10, text("t"), false, on -> log.add("toggle " + on));
        SegmentedControl segments = new SegmentedControl(10, 30, text("s"), List.of(text("A"), text("B"), text("C")), 0,
                i -> log.add("segment " + i));
        NavList nav = new NavList(10, 50, 60, 28, text("n"), List.of(text("a"), text("b"), text("c")), false, -1,
                i -> false, i -> log.add("nav " + i));
        ValueSlider slider = new ValueSlider(100, 10, 100, text("v"), 0, 10, 5, v -> 0, v -> log.add("value " + v),
                () -> log.add("commit"));
        TransparentButton button = new TransparentButton(100, 40, 60, 20, text("Go"), b -> log.add("button"));
        GlyphButton glyph = new GlyphButton(170, 44, "?", text("Help"), () -> log.add("glyph"));
        Host.boot().setScreen(new Screen(text("test")) {
            @Override
            protected void init() {
                List.of(toggle, segments, nav, slider, button, glyph).forEach(this::addRenderableWidget);
            }
        });
        Host.click(15, 15);
        // Segments are their label plus 12 wide, from x + 1: C spans 47..65.
        Host.click(50, 35);
        // Keys reach the segment control clicked last: Right from C wraps to A, and Left wraps
        // back to C.
        Host.key(GLFW.GLFW_KEY_RIGHT);
        Host.key(GLFW.GLFW_KEY_LEFT);
        Host.click(20, 67);
        // Down moves the list to c, and a second Down at the last row still reports 2 before Up
        // returns to 1.
        Host.key(GLFW.GLFW_KEY_DOWN);
        Host.key(GLFW.GLFW_KEY_DOWN);
        Host.key(GLFW.GLFW_KEY_UP);
        // The track runs from 104, 74 wide (100 less insets, the gap and the "10" column).
        Host.press(104, 15);
        // 37 of the 74-unit track is half the range, giving 5. The drag to 141.4 keeps that value
        // and logs nothing, and 300 clamps to 10.
        Host.drag(141, 15);
        Host.drag(141.4, 15);
        Host.drag(300, 15);
        Host.release(300, 15);
        // A plain Left steps one down and commits. With shift, Left jumps to the minimum, and
        // repeated there it commits without a value.
        Host.key(GLFW.GLFW_KEY_LEFT);
        Host.hold(GLFW.GLFW_KEY_LEFT_SHIFT, true);
        Host.key(GLFW.GLFW_KEY_LEFT);
        Host.key(GLFW.GLFW_KEY_LEFT);
        Host.hold(GLFW.GLFW_KEY_LEFT_SHIFT, false);
        Host.click(110, 50);
        // Tab moves focus from the clicked button to the glyph button, which Enter activates.
        Host.key(GLFW.GLFW_KEY_TAB);
        Host.key(GLFW.GLFW_KEY_ENTER);
        assertEquals(List.of("toggle true", "segment 2", "segment 0", "segment 2", "nav 1", "nav 2", "nav 2", "nav 1",
                "value 0", "value 5", "value 10", "commit", "value 9", "commit", "value 0", "commit", "commit",
                "button", "glyph"), log);
        assertTrue(toggle.isOn());
        Host.frame();
        // The switch's track and the selected segment's pill are orange.
        assertEquals(0xFFFFC24B, Host.pixel(13, 16));
        assertEquals(0xFFFFC24B, Host.pixel(49, 37));
    }

    @Test
    void listsAndSegmentsWithoutASelectionStartFromTheEnds() {
        List<Integer> got = new ArrayList<>();
        NavList nav = new NavList(0, 0, 60, 28, text("n"), List.of(text("a"), text("b"), text("c")), false, -1,
                i -> false, got::add);
        // With no selection, Up starts from the last row and Down from the first. For the
        // segments, Right from none picks 0, and clicking the already selected A reports nothing.
        nav.keyPressed(GLFW.GLFW_KEY_UP, 0, 0);
        nav.setSelected(-1);
        nav.keyPressed(GLFW.GLFW_KEY_DOWN, 0, 0);
        SegmentedControl segments = new SegmentedControl(0, 0, text("s"), List.of(text("A"), text("B")), -1, got::add);
        segments.keyPressed(GLFW.GLFW_KEY_RIGHT, 0, 0);
        segments.onClick(5, 5);
        assertEquals(List.of(2, 0, 0), got);
    }

    @Test
    void navListWheelMovesOneRowAndStaysInRange() {
        NavList nav = new NavList(0, 0, 60, 28, text("n"), List.of(text("a"), text("b"), text("c"), text("d")), false, 0,
                i -> false, i -> {});
        // One wheel notch moves one row even for a delta of 5. Scrolling stops once entry 3
        // reaches the second row, and y 40 lies below the list.
        assertEquals(1, nav.entryAt(5, 15));
        assertTrue(nav.mouseScrolled(5, 5, 0, -5));
        assertEquals(2, nav.entryAt(5, 15));
        nav.mouseScrolled(5, 5, 0, -1);
        nav.mouseScrolled(5, 5, 0, -1);
        assertEquals(3, nav.entryAt(5, 15));
        nav.mouseScrolled(5, 5, 0, 1);
        assertEquals(2, nav.entryAt(5, 15));
        assertEquals(-1, nav.entryAt(5, 40));
    }

    @Test
    void sliderIgnoresOutsideValuesWhileDragged() {
        ValueSlider slider = new ValueSlider(100, 10, 100, text("v"), 0, 10, 5, v -> 0, v -> log.add("value " + v),
                () -> log.add("commit"));
        // Values set while dragging are dropped, and a second release commits nothing. After
        // release, setValue(8) takes effect without a callback, so Right then reports 9.
        slider.onClick(104, 15);
        slider.setValue(8);
        slider.onRelease(104, 15);
        slider.onRelease(104, 15);
        slider.setValue(8);
        slider.keyPressed(GLFW.GLFW_KEY_RIGHT, 0, 0);
        assertEquals(List.of("value 0", "commit", "value 9", "commit"), log);
    }

    @Test
    void buttonTitleComesFromTheLabelOnlyWhenLongerThanOneCharacter() {
        // A one-character label gives no tooltip title, and setTooltipTitle returns the button, so
        // the call chains.
        TransparentButton button = new TransparentButton(0, 0, 20, 20, text("?"), b -> {});
        assertNull(button.getTooltipTitle());
        assertEquals("Go", new TransparentButton(0, 0, 20, 20, text("Go"), b -> {}).getTooltipTitle().getString());
        assertEquals("Help", button.setTooltipTitle(text("Help")).getTooltipTitle().getString());
    }
}
