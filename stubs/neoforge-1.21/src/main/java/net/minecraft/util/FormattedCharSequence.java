// Stand-in for Minecraft 1.21.1's net.minecraft.util.FormattedCharSequence: styled code points in display order.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence EMPTY = sink -> true;

    boolean accept(FormattedCharSink sink);

    static FormattedCharSequence forward(String text, Style style) {
        return sink -> {
            int[] points = text.codePoints().toArray();
            for (int i = 0; i < points.length; i++) {
                // The position counts code points, while Minecraft counts chars.
                if (!sink.accept(i, style, points[i])) {
                    return false;
                }
            }
            return true;
        };
    }
}
