// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.Style: a text colour and italics, each possibly unset.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, null);

    private final TextColor color;
    private final Boolean italic;

    private Style(TextColor color, Boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    public TextColor getColor() {
        return color;
    }

    public boolean isItalic() {
        return italic == Boolean.TRUE;
    }

    public Style withColor(int rgb) {
        return new Style(TextColor.fromRgb(rgb), italic);
    }

    public Style applyFormat(ChatFormatting format) {
        return format.isColor() ? withColor(format.getColor()) : new Style(color, format == ChatFormatting.ITALIC ? Boolean.TRUE : italic);
    }

    /** This style with what it leaves unset taken from {@code parent}. */
    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, italic != null ? italic : parent.italic);
    }
}
