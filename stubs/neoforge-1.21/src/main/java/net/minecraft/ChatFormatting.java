// Stand-in for Minecraft 1.21.1's net.minecraft.ChatFormatting: text colours and formats.
package net.minecraft;

/**
 * Only seven of Minecraft's twenty-two constants are declared.
 */
public enum ChatFormatting {
    DARK_GRAY(0x555555),
    GRAY(0xAAAAAA),
    AQUA(0x55FFFF),
    LIGHT_PURPLE(0xFF55FF),
    YELLOW(0xFFFF55),
    WHITE(0xFFFFFF),
    ITALIC(null);

    private final Integer color;

    ChatFormatting(Integer color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isColor() {
        return color != null;
    }
}
