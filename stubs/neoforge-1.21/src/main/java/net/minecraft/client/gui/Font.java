// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.Font: every character 6 wide, lines 9 high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int width(FormattedCharSequence text) {
        int[] width = {0};
        // Style is ignored, so bold text measures the same as plain, whereas Minecraft's font adds
        // one unit for each bold glyph.
        text.accept((i, style, c) -> {
            width[0] += 6;
            return true;
        });
        return width[0];
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        // This keeps maxWidth / 6 code points, so a width of 20 keeps 3, while Minecraft's font
        // sums each glyph's own advance.
        int count = Math.max(0, maxWidth / 6);
        return count >= text.codePointCount(0, text.length()) ? text : text.substring(0, text.offsetByCodePoints(0, count));
    }

    /** Wraps at spaces (or mid-word when a word is too long) and at line breaks. */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<Integer> points = new ArrayList<>();
        List<Style> styles = new ArrayList<>();
        (text instanceof Component c ? c.getVisualOrderText() : FormattedCharSequence.forward(text.getString(), Style.EMPTY))
                .accept((i, style, c) -> points.add(c) & styles.add(style));
        int perLine = Math.max(1, maxWidth / 6);
        int n = points.size();
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (int start = 0; start < n;) {
            int end = start, space = -1;
            while (end < n && end - start < perLine && points.get(end) != '\n') {
                if (points.get(end) == ' ') {
                    space = end;
                }
                end++;
            }
            int cut = end, next = end;
            if (end < n && (points.get(end) == '\n' || points.get(end) == ' ')) {
                next = end + 1;
            } else if (end < n && space > start) {
                cut = space;
                next = space + 1;
            }
            int from = start, to = cut;
            lines.add(sink -> {
                for (int i = from; i < to; i++) {
                    if (!sink.accept(i - from, styles.get(i), points.get(i))) {
                        return false;
                    }
                }
                return true;
            });
            start = next;
        }
        return lines;
    }
}
