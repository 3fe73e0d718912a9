/*
 * Renders through the test host and reads back frame pixels to check three pieces of chrome. The
 * first is where the themed button tooltip lands near the right screen edge. The second is where
 * the ListChrome scrollbar thumb sits for a given offset, overscroll included. The third is how
 * the selection highlight moves between rows across frames.
 */
package com.telriren.explorerscompass.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

import testhost.Host;

class ChromeTest {

    @Test
    void buttonTooltipFlipsLeftOfTheCursorNearTheRightEdge() {
        GuiGraphics graphics = Host.graphics();
        TransparentButton button = new TransparentButton(0, 0, 40, 20, Component.literal("Go"), b -> {})
                .setTooltipLines(Component.literal("Body"));
        // Two rows of at most 4 characters: a 36 x 33 box, flipped to 420 - 12 - 36 = 372 on a 427-wide screen.
        ThemedTooltip.render(graphics, Host.boot().font, button, 420, 100);
        assertEquals(0xFF161B22, Host.pixel(374, 110));
        assertEquals(0, Host.pixel(364, 110));
        assertEquals(0, Host.pixel(424, 100));
        // The rule under the title sits one unit below the title row.
        assertNotEquals(0xFF161B22, Host.pixel(385, 104));
        assertEquals(0xFF161B22, Host.pixel(385, 106));
        // Rendering the tooltip leaves no z translation on the pose afterwards.
        assertEquals(0, graphics.pose().last().pose().m32());
    }

    @Test
    void scrollbarThumbFollowsTheOffsetWithinTheTrack() {
        ListChrome.drawScrollbar(Host.graphics(), 10, 10, 110, 6, 0, 0, 400, 0, 0);
        assertEquals(0, Host.pixel(13, 25));
        // Once the sixth argument is 300 rather than 0, a thumb is drawn at the top of the track;
        // its colour and the bare track's are kept for the comparisons that follow.
        ListChrome.drawScrollbar(Host.graphics(), 10, 10, 110, 6, 0, 300, 400, 0, 0);
        int thumb = Host.pixel(13, 25);
        int track = Host.pixel(13, 80);
        assertNotEquals(track, thumb);
        // Overscroll stays at the end: the 32-unit thumb fills the track's last part.
        ListChrome.drawScrollbar(Host.graphics(), 10, 10, 110, 6, 900, 300, 400, 0, 0);
        assertEquals(thumb, Host.pixel(13, 95));
        assertEquals(track, Host.pixel(13, 70));
        // Setting the last two arguments to 8 and 50 changes the colour at the thumb's top.
        ListChrome.drawScrollbar(Host.graphics(), 10, 10, 110, 6, 0, 300, 400, 8, 50);
        assertNotEquals(thumb, Host.pixel(13, 25));
    }

    @Test
    void selectionSlidesForShortMovesAndSnapsForLongOnes() {
        ListChrome chrome = new ListChrome();
        GuiGraphics graphics = Host.graphics();
        chrome.beginFrame();
        // Rows start at 12 + 20i and are 20 tall, so row 0 covers y 12 to 32, row 3 covers 72 to
        // 92 and row 8 covers 172 to 192.
        chrome.drawSelection(graphics, 0, i -> 12 + i * 20, 20, 10, 100);
        assertNotEquals(0, Host.pixel(50, 20));
        graphics = Host.graphics();
        // A move of three rows on the next frame leaves row 3 still blank, with the band partway
        // there. The later jump of five rows lands at once and leaves row 0 blank.
        chrome.drawSelection(graphics, 3, i -> 12 + i * 20, 20, 10, 100);
        assertEquals(0, Host.pixel(50, 80));
        graphics = Host.graphics();
        chrome.drawSelection(graphics, 8, i -> 12 + i * 20, 20, 10, 100);
        assertNotEquals(0, Host.pixel(50, 180));
        assertEquals(0, Host.pixel(50, 20));
    }
}
