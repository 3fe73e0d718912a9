package com.telriren.explorerscompass.gui;

import com.telriren.explorerscompass.preview.StructurePreview;
import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.ClientHooks;

/**
 * The tooltip for one loot cell: the item's own tooltip lines, followed by rows for
 * its tier, chances, stack size and the loot tables it comes from.
 *
 * <p>{@link #build} turns the stats into a list of {@link Line} rows without touching
 * a {@link Font}; {@link Client} measures and draws them.
 */
@OnlyIn(Dist.CLIENT)
public final class LootTooltip {

    /**
     * The cap on trimmable rows' width, and the least width that Text rows wrap at.
     */
    private static final int MAX_WIDTH = 184;

    private static final int ROW = 10;
    /** Tier and keycap rows are taller than the others. */
    private static final int TALL_ROW = 12;
    /** The first rule's band is shorter than the later ones. */
    private static final int FIRST_RULE_HEIGHT = 3;
    private static final int RULE_HEIGHT = 5;
    /** A later rule's line sits this far below its band's top edge. */
    private static final int RULE_OFFSET = 2;
    /** A {@link Gap} between two groups of rows. */
    private static final int GROUP_GAP = 3;
    /** The gap before the keycap row. */
    private static final int KEY_ROW_GAP = 2;

    /**
     * The smallest bar width a Meter row reserves room for.
     */
    private static final int MIN_BAR = 40;
    /** Where the bar starts below its row's top. */
    private static final int BAR_TOP = 2;
    /** Where the bar ends below its row's top. */
    private static final int BAR_BOTTOM = 6;
    /**
     * Space between the label column and the bar or value.
     */
    private static final int LABEL_GAP = 8;
    /**
     * Space between the bar and the right-aligned value.
     */
    private static final int VALUE_GAP = 6;
    /** Space between a value or keycap and the text after it. */
    private static final int WORD_GAP = 4;

    /** Extra room kept past a row's measured text. */
    private static final int SLACK = 3;

    /** A tier row's name starts past its icon. */
    private static final int TIER_INDENT = 12;
    /** Space on either side of the dot between a tier's name and its hint. */
    private static final int DOT_GAP = 3;
    /** Separates a tier's name from its hint. */
    private static final String DOT = "\u00b7";

    /** A source row's name starts past its tier icon. */
    private static final int SOURCE_INDENT = 10;
    /** Space between a source's name and its container count. */
    private static final int SOURCE_NAME_GAP = 6;
    /** Space between a source's container count and its chance. */
    private static final int SOURCE_VALUE_GAP = 8;
    /**
     * The most source rows listed before a More row.
     */
    private static final int MAX_SOURCES = 6;

    /**
     * minWidth is the least width the rows may take. build leaves it at 0.
     */
    public record Data(List<Line> lines, int minWidth) implements TooltipComponent {}

    /**
     * One tooltip row, with its values precomputed by {@link #build}.
     */
    public sealed interface Line permits Rule, Gap, TierRow, Meter, Count, Expected, Text, Source, More, Key {}

    /**
     * A horizontal rule between sections.
     */
    public record Rule() implements Line {}

    /**
     * Vertical space between groups of rows.
     */
    public record Gap(int height) implements Line {}
    /** A tier icon and its name in the tier's colour, with a hint beside it. */
    public record TierRow(LootTier tier, Component hint) implements Line {}
    /** A label, a chance bar and the chance as text. */
    public record Meter(Component label, int barPermille, String value) implements Line {}
    /** A plain statement: its value where a bar's value would sit, nothing beside it. */
    public record Count(Component label, String value) implements Line {}
    /** An expected count: a label, the value and a suffix after it. */
    public record Expected(Component label, String value, Component suffix) implements Line {}
    /**
     * A row of text that is wrapped to fit, drawn in the given colour.
     */
    public record Text(Component text, int colour, boolean italic) implements Line {}
    /** A loot table that drops the item, with its container count and chance. */
    public record Source(LootTier tier, Component name, String containers, String value) implements Line {}
    /**
     * A trimmed line counting the sources not listed.
     */
    public record More(Component text) implements Line {}
    /** A keycap followed by what the key does. */
    public record Key(Component key, Component text) implements Line {}

    private LootTooltip() {}

    /**
     * Draw the tooltip for one cell: the item's own tooltip lines, followed by the loot rows.
     */
    static void render(GuiGraphics guiGraphics, Font font, StructurePreview preview, LootStats stats,
            int variant, int table, int item, int mouseX, int mouseY) {
        Minecraft mc = Minecraft.getInstance();
        LootStats.Variant found = stats.variant(variant);
        ItemStack stack = stats.stack(variant);
        boolean advanced = mc.options.advancedItemTooltips;

        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        if (!stack.isEmpty()) {
            for (Component line : stack.getTooltipLines(Item.TooltipContext.of(mc.level), mc.player,
                    advanced ? TooltipFlag.ADVANCED : TooltipFlag.NORMAL)) {
                elements.add(Either.left(line));
            }
            // Put the item's tooltip image at index 1, just below the name line, or at index 0
            // when the item gave no text lines.
            stack.getTooltipImage().ifPresent(img -> elements.add(Math.min(1, elements.size()), Either.right(img)));
        } else {
            // No stack for this item: show a placeholder name instead.
            MutableComponent unknown = Component.translatable("string.explorerscompass.lootUnknownItem")
                    .withStyle(ChatFormatting.GRAY);
            // With advanced tooltips on, the placeholder also shows the item id.
            if (advanced) unknown.append(" #" + found.itemId());
            elements.add(Either.left(unknown));
        }

        if (found.enchanted()) {
            elements.add(Either.left(Component.translatable("string.explorerscompass.lootTooltipEnchanted")
                    .withColor(0xFFC24B)));
        }

        // The given table's own stack range when there is one, else the variant's.
        int minCount = table >= 0 ? preview.getLootTableMinCounts(table)[item] : found.minCount();
        int maxCount = table >= 0 ? preview.getLootTableMaxCounts(table)[item] : found.maxCount();

        Data data = build(stats, variant, table, minCount, maxCount, Screen.hasShiftDown(),
                tb -> tableName(preview, tb));
        // Replace the zero minWidth from build with the width of the item's text lines, so the
        // loot rows span at least as wide as the lines above them.
        elements.add(Either.right(new Data(data.lines(),
                textWidth(ClientHooks.getTooltipFont(stack, font), elements, mouseX, guiGraphics.guiWidth()))));

        guiGraphics.renderComponentTooltipFromElements(font, elements, mouseX, mouseY, stack);
    }

    /**
     * The widest text element, narrowed to the room beside the cursor when the tooltip
     * fits on neither side of it.
     */
    private static int textWidth(Font font, List<Either<FormattedText, TooltipComponent>> elements, int mouseX,
            int screenWidth) {
        int widest = 0;
        for (Either<FormattedText, TooltipComponent> element : elements) {
            widest = Math.max(widest, element.map(font::width, image -> 0));
        }
        // Only when the text fits neither to the right of the cursor nor to the left of it is the
        // width narrowed, to the room on the wider half. Example: screen 320, mouse 200, widest
        // 250 gives 466 > 320 and -66 < 4, so the result is min(250, 200 - 20) = 180.
        if (mouseX + 12 + widest + 4 > screenWidth && mouseX - 16 - widest < 4) {
            return Math.max(0, Math.min(widest, mouseX > screenWidth / 2 ? mouseX - 12 - 8 : screenWidth - 16 - mouseX));
        }
        return widest;
    }

    private static Component tableName(StructurePreview preview, int table) {
        String id = preview.getLootTableId(table);
        // An empty table id is labelled as fixed items instead of being looked up.
        if (id.isEmpty()) {
            return Component.translatable("string.explorerscompass.lootFixedItems");
        }
        return LootSlots.displayName(id);
    }

    /**
     * The loot rows for one variant, either for a single table ({@code table >= 0}) or
     * for the whole structure.
     */
    static Data build(LootStats stats, int variant, int table, int minCount, int maxCount, boolean shift,
            IntFunction<Component> tableName) {
        LootStats.Variant found = stats.variant(variant);
        int containers = found.containersWith();
        int sourceCount = found.tables().length;
        List<Line> lines = new ArrayList<>();
        lines.add(new Rule());
        if (table >= 0) {
            // Falls back to the variant's best chance when the table does not hold the item.
            int permille = permilleIn(found, table);
            LootTier tier = LootTier.of(permille);
            lines.add(new TierRow(tier, tier.hint()));
            lines.add(new Meter(Component.translatable("string.explorerscompass.lootChancePerContainer"), permille,
                    LootMath.formatChance(permille)));
            addCount(lines, minCount, maxCount);
            if (containers > 1) {
                lines.add(new Gap(GROUP_GAP));
                lines.add(structureMeter(found));
                lines.add(expected(found));
            }
            addWarning(lines, stats, found);
            // In the single-table view the sources are listed only when two or more tables hold
            // the item.
            if (sourceCount >= 2) {
                lines.add(new Rule());
                addSources(lines, stats, found, shift, tableName);
            }
        } else {
            lines.add(new TierRow(LootTier.of(found.structurePermille()),
                    Component.translatable("string.explorerscompass.lootTierScopeStructure")));
            lines.add(structureMeter(found));
            if (containers > 1) {
                lines.add(expected(found));
                lines.add(new Gap(GROUP_GAP));
                lines.add(new Meter(Component.translatable("string.explorerscompass.lootChanceBestContainer"),
                        found.bestPermille(), LootMath.formatChance(found.bestPermille())));
            }
            addCount(lines, found.minCount(), found.maxCount());
            addWarning(lines, stats, found);
            if (sourceCount >= 1) {
                lines.add(new Rule());
                // With a single source it is always listed. With more, they are listed only while
                // shift is held, and otherwise a shift hint is shown.
                addSources(lines, stats, found, shift || sourceCount == 1, tableName);
            }
            lines.add(new Gap(KEY_ROW_GAP));
            lines.add(new Key(Component.translatable("string.explorerscompass.lootKeyClick"),
                    Component.translatable("string.explorerscompass.lootJumpToSource")));
        }
        // minWidth is 0 here; render puts the real value in.
        return new Data(List.copyOf(lines), 0);
    }

    /** The chance in the given table, or the variant's best when the table does not hold it. */
    private static int permilleIn(LootStats.Variant variant, int table) {
        int[] tables = variant.tables();
        for (int i = 0; i < tables.length; i++) {
            if (tables[i] == table) {
                return variant.permilles()[i];
            }
        }
        return variant.bestPermille();
    }

    private static Meter structureMeter(LootStats.Variant variant) {
        return new Meter(Component.translatable("string.explorerscompass.lootChanceStructure"),
                variant.structurePermille(), LootMath.formatProbability(variant.structureChance(), variant.certain()));
    }

    private static Expected expected(LootStats.Variant variant) {
        Component suffix = Component.translatable("string.explorerscompass.lootExpectedOf",
                String.valueOf(variant.containersWith()));
        return new Expected(Component.translatable("string.explorerscompass.lootExpectedLabel"),
                LootMath.formatExpected(variant.expected()), suffix);
    }

    private static void addCount(List<Line> lines, int minCount, int maxCount) {
        if (maxCount > 1) {
            lines.add(new Count(Component.translatable("string.explorerscompass.lootPerStack"),
                    LootSlots.formatCount(minCount, maxCount)));
        }
    }

    private static void addWarning(List<Line> lines, LootStats stats, LootStats.Variant variant) {
        // Variants marked certain never show the unresolved-tables warning.
        if (stats.unresolvedTables() > 0 && !variant.certain()) {
            lines.add(new Text(Component.translatable("string.explorerscompass.lootUnresolvedWarning",
                    String.valueOf(stats.unresolvedTables())), 0xE07A5F, false));
        }
    }

    /** Lists the source tables, or only a shift hint when they are not to be listed. */
    private static void addSources(List<Line> lines, LootStats stats, LootStats.Variant variant, boolean listed,
            IntFunction<Component> tableName) {
        int[] tables = variant.tables();
        if (!listed) {
            Component text = Component.translatable("string.explorerscompass.lootShowSources",
                    String.valueOf(tables.length));
            lines.add(new Key(Component.translatable("string.explorerscompass.lootKeyShift"), text));
            return;
        }
        lines.add(new Text(Component.translatable("string.explorerscompass.lootFoundIn"), 0x8B949E, false));
        // Shows at most MAX_SOURCES rows; a More row counts the rest. tables and permilles are
        // read by the same index.
        int shown = Math.min(MAX_SOURCES, tables.length);
        for (int i = 0; i < shown; i++) {
            int permille = variant.permilles()[i];
            String containers = I18n.get("string.explorerscompass.lootTableCount",
                    String.valueOf(stats.containers(tables[i])));
            lines.add(new Source(LootTier.of(permille), tableName.apply(tables[i]), containers,
                    LootMath.formatChance(permille)));
        }
        if (tables.length > shown) {
            lines.add(new More(Component.translatable("string.explorerscompass.lootMoreContainers",
                    String.valueOf(tables.length - shown))));
        }
    }

    /**
     * Measures the rows once, then draws them at the given position.
     */
    public static final class Client implements ClientTooltipComponent {
        private final List<Line> lines;
        private final int minWidth;
        /** The wrapped rows of each {@link Text} line; null for every other line. */
        private final List<List<FormattedCharSequence>> wrapped;
        private boolean measured;
        private int width;
        private int height;
        private int labelWidth;
        private int valueWidth;
        private int barWidth;
        /** The widest container count and chance among the source rows, so the
         *  columns line up from one row to the next. */
        private int sourceCountWidth;
        private int sourceValueWidth;

        public Client(Data data) {
            this.lines = data.lines();
            this.minWidth = data.minWidth();
            this.wrapped = new ArrayList<>(lines.size());
        }

        /**
         * Runs once; later calls reuse the cached sizes, so the font given first decides every
         * measurement.
         */
        private void measure(Font font) {
            if (measured) return;
            measured = true;
            for (Line line : lines) {
                switch (line) {
                    case Meter m -> {
                        labelWidth = Math.max(labelWidth, font.width(m.label()));
                        valueWidth = Math.max(valueWidth, font.width(m.value()));
                    }
                    case Count c -> labelWidth = Math.max(labelWidth, font.width(c.label()));
                    case Expected e -> labelWidth = Math.max(labelWidth, font.width(e.label()));
                    case Source s -> {
                        sourceCountWidth = Math.max(sourceCountWidth, font.width(s.containers()));
                        sourceValueWidth = Math.max(sourceValueWidth, font.width(s.value()));
                    }
                    default -> {
                    }
                }
            }

            // Two widths are gathered here. Rows in base must fit whole. Rows in trimmable can be
            // trimmed, wrapped or have their hint dropped, so they widen the tooltip only up to
            // MAX_WIDTH.
            int barLeft = labelWidth + LABEL_GAP;
            int base = minWidth;
            int trimmable = 0;
            for (Line line : lines) {
                switch (line) {
                    case TierRow tr -> {
                        // Only the tier name has to fit; the dot and hint are drawn only when
                        // there is room, so they go into trimmable.
                        int mark = TIER_INDENT + font.width(tr.tier().displayName());
                        base = Math.max(base, mark);
                        trimmable = Math.max(trimmable, mark + DOT_GAP + font.width(DOT) + DOT_GAP
                                + font.width(tr.hint()));
                    }
                    case Meter m -> base = Math.max(base,
                            barLeft + MIN_BAR + VALUE_GAP + valueWidth);
                    case Count c -> base = Math.max(base, barLeft + font.width(c.value()) + SLACK);
                    case Expected e -> base = Math.max(base,
                            barLeft + font.width(e.value()) + WORD_GAP + font.width(e.suffix()) + SLACK);
                    case Key k -> base = Math.max(base, LootSlots.keycapWidth(font, k.key())
                            + WORD_GAP + font.width(k.text()) + SLACK);
                    case Source s -> trimmable = Math.max(trimmable,
                            SOURCE_INDENT + font.width(s.name()) + SOURCE_NAME_GAP + sourceCountWidth
                                    + SOURCE_VALUE_GAP + sourceValueWidth);
                    case More m -> trimmable = Math.max(trimmable, SOURCE_INDENT + font.width(m.text()));
                    default -> {
                    }
                }
            }
            // Text rows wrap at MAX_WIDTH or at base, whichever is wider.
            int wrapAt = Math.max(MAX_WIDTH, base);
            boolean anyRule = false;
            height = 0;
            // The height of each row here must match how far renderImage moves top for it, or rows
            // overrun the measured box.
            for (Line line : lines) {
                List<FormattedCharSequence> split = null;
                switch (line) {
                    case Rule r -> {
                        height += anyRule ? RULE_HEIGHT : FIRST_RULE_HEIGHT;
                        anyRule = true;
                    }
                    case Gap g -> height += g.height();
                    case TierRow tr -> height += TALL_ROW;
                    case Key k -> height += TALL_ROW;
                    case Meter m -> height += ROW;
                    case Count c -> height += ROW;
                    case Expected e -> height += ROW;
                    case Text t -> {
                        Component text = t.italic() ? t.text().copy().withStyle(ChatFormatting.ITALIC) : t.text();
                        split = font.split(text, wrapAt);
                        for (FormattedCharSequence row : split) trimmable = Math.max(trimmable, font.width(row));
                        // An empty split still takes one row, matching the extra row renderImage
                        // adds for it.
                        height += ROW * Math.max(1, split.size());
                    }
                    case Source s -> height += ROW;
                    case More m -> height += ROW;
                }
                // Added for every line, null or not, so wrapped.get(i) always matches lines.get(i)
                // when drawing.
                wrapped.add(split);
            }
            // Example: base 150 and trimmable 260 give 184, while base 200 and trimmable 260 give 200.
            // Width never drops below base.
            width = Math.max(base, Math.min(MAX_WIDTH, trimmable));
            // Because width is at least base and every Meter put barLeft + MIN_BAR + VALUE_GAP +
            // valueWidth into base, the bar is at least MIN_BAR wide. Example: labelWidth 60,
            // valueWidth 24, width 184 gives 184 - 68 - 6 - 24 = 86.
            barWidth = width - barLeft - VALUE_GAP - valueWidth;
        }

        @Override
        public int getHeight() {
            // getHeight receives no Font, so the client's default font is used to measure.
            measure(Minecraft.getInstance().font);
            return height;
        }

        @Override
        public int getWidth(Font font) {
            measure(font);
            return width;
        }

        @Override
        public void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {
            measure(font);
            int right = x + width;
            int barLeft = x + labelWidth + LABEL_GAP;

            boolean anyRule = false;
            int top = y;
            for (int i = 0; i < lines.size(); i++) {
                switch (lines.get(i)) {
                    case Rule r -> {
                        // The first rule is drawn at the top of its band, and each later rule
                        // RULE_OFFSET below the top.
                        UiShapes.hairline(guiGraphics, x, right, top + (anyRule ? RULE_OFFSET : 0),
                                LootSlots.TIP_RULE);
                        top += anyRule ? RULE_HEIGHT : FIRST_RULE_HEIGHT;
                        anyRule = true;
                    }
                    case Gap g -> top += g.height();
                    case TierRow tr -> {
                        // The icon sits one pixel above the row's text.
                        tr.tier().drawIcon(guiGraphics, x, top - 1, false);
                        Component name = tr.tier().displayName();
                        int nameLeft = x + TIER_INDENT;
                        guiGraphics.drawString(font, name, nameLeft, top, tr.tier().colour, true);
                        // The dot and hint are drawn only when they fit.
                        int dotLeft = nameLeft + font.width(name) + DOT_GAP;
                        int hintLeft = dotLeft + font.width(DOT) + DOT_GAP;
                        if (hintLeft + font.width(tr.hint()) <= right) {
                            guiGraphics.drawString(font, DOT, dotLeft, top, 0x8B949E, true);
                            guiGraphics.drawString(font, tr.hint(), hintLeft, top, 0xB1BAC4, true);
                        }
                        top += TALL_ROW;
                    }
                    case Meter m -> {
                        guiGraphics.drawString(font, m.label(), x, top, 0xB1BAC4, true);
                        drawBar(guiGraphics, barLeft, top, barWidth, m.barPermille());
                        guiGraphics.drawString(font, m.value(), right - font.width(m.value()), top, 0xF0F6FC, true);
                        top += ROW;
                    }
                    case Count c -> {
                        guiGraphics.drawString(font, c.label(), x, top, 0xB1BAC4, true);
                        guiGraphics.drawString(font, c.value(), barLeft, top, 0xF0F6FC, true);
                        top += ROW;
                    }
                    case Expected e -> {
                        guiGraphics.drawString(font, e.label(), x, top, 0xB1BAC4, true);
                        guiGraphics.drawString(font, e.value(), barLeft, top, 0xF0F6FC, true);
                        guiGraphics.drawString(font, e.suffix(), barLeft + font.width(e.value()) + WORD_GAP, top,
                                0x8B949E, true);
                        top += ROW;
                    }
                    case Text t -> {
                        List<FormattedCharSequence> split = wrapped.get(i);
                        for (FormattedCharSequence row : split) {
                            guiGraphics.drawString(font, row, x, top, t.colour(), true);
                            top += ROW;
                        }
                        if (split.isEmpty()) {
                            top += ROW;
                        }
                    }
                    case Source s -> {
                        s.tier().drawIcon(guiGraphics, x, top, true);
                        int nameLeft = x + SOURCE_INDENT;
                        // Container counts are right-aligned at columns and chances at right, so
                        // both line up across the source rows.
                        int columns = right - sourceValueWidth - SOURCE_VALUE_GAP;
                        int nameLimit = columns - sourceCountWidth - SOURCE_NAME_GAP;
                        // The name gets whatever space the two columns leave, and it can be cut
                        // down to just the ellipsis.
                        String drawn = trim(font, s.name().getString(), nameLimit - nameLeft);
                        guiGraphics.drawString(font, drawn, nameLeft, top, 0xF0F6FC, true);
                        guiGraphics.drawString(font, s.containers(),
                                columns - font.width(s.containers()), top, 0x8B949E, true);
                        guiGraphics.drawString(font, s.value(), right - font.width(s.value()), top, 0xB1BAC4, true);
                        top += ROW;
                    }
                    case More m -> {
                        String drawn = trim(font, m.text().getString(), width - SOURCE_INDENT);
                        guiGraphics.drawString(font, drawn, x + SOURCE_INDENT, top, 0x8B949E, true);
                        top += ROW;
                    }
                    case Key k -> {
                        // The step down by 1 here and the TALL_ROW - 1 below add up to the
                        // TALL_ROW counted in measure.
                        top += 1;
                        int keyWidth = LootSlots.drawKeycap(guiGraphics, font, x, top - 1, k.key());
                        guiGraphics.drawString(font, k.text(), x + keyWidth + WORD_GAP, top + 1, 0xB1BAC4, true);
                        top += TALL_ROW - 1;
                    }
                }
            }
        }

        private static void drawBar(GuiGraphics guiGraphics, int x, int y, int width, int permille) {
            int height = BAR_BOTTOM - BAR_TOP;
            int top = y + BAR_TOP;
            UiShapes.pill(guiGraphics, x, top, width, height, LootSlots.TIP_TRACK);
            // A nonzero chance always shows at least a bar's height of fill.
            int filled = Math.min(width, Math.max(permille > 0 ? height : 0,
                    Math.round(width * permille / 1000.0F)));
            if (filled > 0) {
                // The tier colour gets full alpha here.
                UiShapes.pill(guiGraphics, x, top, filled, height, 0xff000000 | LootTier.of(permille).colour);
            }
        }

        /** Cuts text to the given width, ending it with an ellipsis when it is too long. */
        private static String trim(Font font, String text, int width) {
            if (font.width(text) <= width) return text;
            // Room for the ellipsis is taken from the width first. A width smaller than the
            // ellipsis leaves only the ellipsis.
            return font.plainSubstrByWidth(text, Math.max(0, width - font.width("\u2026"))) + "\u2026";
        }
    }
}
