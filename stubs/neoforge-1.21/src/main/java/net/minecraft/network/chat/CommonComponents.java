// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.CommonComponents: shared option texts.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component OPTION_ON = Component.translatable("options.on");
    public static final Component OPTION_OFF = Component.translatable("options.off");

    public static Component optionStatus(boolean on) {
        return on ? OPTION_ON : OPTION_OFF;
    }

    public static MutableComponent optionNameValue(Component caption, Component value) {
        return Component.translatable("options.generic_value", caption, value);
    }
}
