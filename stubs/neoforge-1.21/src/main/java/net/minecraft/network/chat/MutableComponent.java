// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.MutableComponent: a component whose style and siblings can be changed.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** The literal text, or the translation with its arguments filled in (the key when there is none). */
    private String contents() {
        if (key == null) {
            return text;
        }
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Component arguments become plain strings, so their styles are lost, while Minecraft
            // keeps them as styled parts.
            values[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        String format = Language.getInstance().getOrDefault(key);
        try {
            // Uses Java's format rules, while Minecraft's translation parser reads only %s, %n$s
            // and %% and falls back on a bad format instead of the key.
            return String.format(format, values);
        } catch (IllegalFormatException e) {
            return key;
        }
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    public MutableComponent withColor(int color) {
        style = style.withColor(color);
        return this;
    }

    public MutableComponent append(String text) {
        return append(Component.literal(text));
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    private void visit(Style parent, BiConsumer<String, Style> out) {
        Style own = style.applyTo(parent);
        out.accept(contents(), own);
        for (Component sibling : siblings) {
            ((MutableComponent) sibling).visit(own, out);
        }
    }

    public String getString() {
        StringBuilder b = new StringBuilder();
        visit(Style.EMPTY, (s, st) -> b.append(s));
        return b.toString();
    }

    public FormattedCharSequence getVisualOrderText() {
        List<FormattedCharSequence> parts = new ArrayList<>();
        // Text stays in logical order, while Minecraft reorders right-to-left text for display
        // here.
        visit(Style.EMPTY, (s, st) -> parts.add(FormattedCharSequence.forward(s, st)));
        return sink -> {
            for (FormattedCharSequence part : parts) {
                if (!part.accept(sink)) {
                    return false;
                }
            }
            return true;
        };
    }
}
