// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.FormattedText: text that may carry styles.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
