// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.GuiGraphics: draws fills, text, sprites, items and tooltips into the render target.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.core.component.DataComponents;
import net.neoforged.neoforge.client.ClientHooks;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

import org.joml.Matrix4f;

public class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> SPRITES = new HashMap<>();

    private final Minecraft minecraft;
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.minecraft = minecraft;
        this.bufferSource = bufferSource;
    }

    public int guiWidth() {
        return minecraft.getWindow().getGuiScaledWidth();
    }

    public int guiHeight() {
        return minecraft.getWindow().getGuiScaledHeight();
    }

    public PoseStack pose() {
        return pose;
    }

    public MultiBufferSource.BufferSource bufferSource() {
        return bufferSource;
    }

    public void flush() {
        bufferSource.endBatch();
    }

    public void setColor(float red, float green, float blue, float alpha) {
        flush();
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    public void enableScissor(int minX, int minY, int maxX, int maxY) {
        flush();
        int[] last = scissors.peekLast();
        scissors.addLast(last == null ? new int[] {minX, minY, maxX, maxY}
                : new int[] {Math.max(minX, last[0]), Math.max(minY, last[1]), Math.min(maxX, last[2]), Math.min(maxY, last[3])});
        applyScissor();
    }

    public void disableScissor() {
        flush();
        // With no scissor left to pop, this throws NoSuchElementException, where Minecraft's
        // scissor stack throws IllegalStateException.
        scissors.removeLast();
        applyScissor();
    }

    private void applyScissor() {
        int[] box = scissors.peekLast();
        double s = minecraft.getWindow().getGuiScale();
        if (box == null) {
            RenderSystem.disableScissor();
        } else {
            RenderSystem.enableScissor((int) (box[0] * s), (int) (box[1] * s),
                    (int) (Math.max(0, box[2] - box[0]) * s), (int) (Math.max(0, box[3] - box[1]) * s));
        }
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        fillGradient(minX, minY, maxX, maxY, color, color);
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        Matrix4f m = pose.last().pose();
        float[] xy = new float[12];
        float[][] corners = {{x1, y1}, {x2, y1}, {x2, y2}, {x1, y1}, {x2, y2}, {x1, y2}};
        int[] colors = {colorFrom, colorFrom, colorTo, colorFrom, colorTo, colorTo};
        for (int i = 0; i < 6; i++) {
            xy[i * 2] = m.m00() * corners[i][0] + m.m10() * corners[i][1] + m.m30();
            xy[i * 2 + 1] = m.m01() * corners[i][0] + m.m11() * corners[i][1] + m.m31();
        }
        RenderTarget target = minecraft.getMainRenderTarget();
        target.triangle(xy, colors, 0, true, false);
        target.triangle(xy, colors, 3, true, false);
    }

    /** An AWT pen on the render target, transformed by the GUI scale and the pose and clipped by the scissor. */
    private Graphics2D pen() {
        RenderTarget target = minecraft.getMainRenderTarget();
        Graphics2D g = target.image.createGraphics();
        int[] clip = target.clip();
        g.setClip(clip[0], clip[1], clip[2] - clip[0], clip[3] - clip[1]);
        double s = minecraft.getWindow().getGuiScale();
        Matrix4f m = pose.last().pose();
        g.scale(s, s);
        g.transform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        return g;
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, FormattedCharSequence.forward(text, net.minecraft.network.chat.Style.EMPTY), x, y, color, dropShadow);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getVisualOrderText(), x, y, color, dropShadow);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        // Like the font renderer, a colour with (almost) no alpha is taken as opaque.
        int argb = (color & 0xFC000000) == 0 ? color | 0xFF000000 : color;
        if (dropShadow) {
            glyphs(text, x + 1, y + 1, argb, true);
        }
        glyphs(text, x, y, argb, false);
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    private void glyphs(FormattedCharSequence text, int x, int y, int argb, boolean shadow) {
        Graphics2D g = pen();
        text.accept((i, style, c) -> {
            int rgb = style.getColor() != null ? style.getColor().getValue() : argb & 0xFFFFFF;
            g.setColor(new Color((shadow ? (rgb & 0xFCFCFC) >> 2 : rgb) | argb & 0xFF000000, true));
            g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, style.isItalic() ? java.awt.Font.ITALIC : java.awt.Font.PLAIN, 8));
            g.drawString(new String(Character.toChars(c)), x + i * 6, y + 7);
            return true;
        });
        g.dispose();
    }

    /** Draws a GUI sprite from assets/<namespace>/textures/gui/sprites/<path>.png, at the shader colour's alpha. */
    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        // Minecraft takes the sprite from the GUI atlas and draws the missing-texture sprite when
        // it is absent. Here the PNG is read straight from the classpath and cached, and a missing
        // file throws a NullPointerException naming the path.
        BufferedImage image = SPRITES.computeIfAbsent(sprite, id -> {
            String path = "/assets/" + id.getNamespace() + "/textures/gui/sprites/" + id.getPath() + ".png";
            try (InputStream in = GuiGraphics.class.getResourceAsStream(path)) {
                return ImageIO.read(Objects.requireNonNull(in, path));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        Graphics2D g = pen();
        g.setComposite(RenderSystem.isBlendEnabled()
                ? AlphaComposite.getInstance(AlphaComposite.SRC_OVER, RenderSystem.getShaderColor()[3]) : AlphaComposite.Src);
        // The whole image is stretched over the box, while Minecraft applies the stretch, tile or
        // nine-slice scaling given in the sprite's metadata.
        g.drawImage(image, x, y, width, height, null);
        g.dispose();
    }

    /** Stands in for the item model: a 16x16 tile with the item's initial in its rarity colour, purple-washed when it glints. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) {
            return;
        }
        fill(x, y, x + 16, y + 16, 0xFF3A3F47);
        String initial = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath().substring(0, 1).toUpperCase();
        drawString(minecraft.font, initial, x + 5, y + 4, stack.getOrDefault(DataComponents.RARITY, Rarity.COMMON).color().getColor(), true);
        if (stack.hasFoil()) {
            fill(x, y, x + 16, y + 16, 0x50A050FF);
        }
    }

    public void renderComponentTooltipFromElements(Font font, List<Either<FormattedText, TooltipComponent>> elements,
            int mouseX, int mouseY, ItemStack stack) {
        // NeoForge's GuiGraphics first posts RenderTooltipEvent.Pre, which can cancel the tooltip
        // or change its position and font; this stub skips that event.
        List<ClientTooltipComponent> components = ClientHooks.gatherTooltipComponentsFromElements(stack, elements, mouseX,
                guiWidth(), guiHeight(), font);
        if (components.isEmpty()) {
            return;
        }
        int width = 0;
        int height = components.size() == 1 ? -2 : 0;
        for (ClientTooltipComponent component : components) {
            width = Math.max(width, component.getWidth(font));
            height += component.getHeight();
        }
        // The default positioner: right of and above the cursor, flipped left or lifted to stay on screen.
        int x = mouseX + 12;
        int y = mouseY - 12;
        if (x + width > guiWidth()) {
            x = Math.max(x - 24 - width, 4);
        }
        if (y + height + 3 > guiHeight()) {
            y = guiHeight() - height - 3;
        }
        RenderTooltipEvent.Color colors = ClientHooks.onRenderTooltipColor(stack, this, x, y, font, components);
        pose.pushPose();
        pose.translate(0, 0, 400);
        // The background 3 units around the contents, and a border just inside its edge.
        int left = x - 3, top = y - 3, right = x + width + 3, bottom = y + height + 3;
        fillGradient(left, top, right, bottom, colors.getBackgroundStart(), colors.getBackgroundEnd());
        int border = colors.getBorderStart(), borderEnd = colors.getBorderEnd();
        fillGradient(left, top, right, top + 1, border, border);
        fillGradient(left, top + 1, left + 1, bottom - 1, border, borderEnd);
        fillGradient(right - 1, top + 1, right, bottom - 1, border, borderEnd);
        fillGradient(left, bottom - 1, right, bottom, borderEnd, borderEnd);
        int lineY = y;
        for (int i = 0; i < components.size(); i++) {
            components.get(i).renderImage(font, x, lineY, this);
            lineY += components.get(i).getHeight() + (i == 0 ? 2 : 0);
        }
        pose.popPose();
    }
}
