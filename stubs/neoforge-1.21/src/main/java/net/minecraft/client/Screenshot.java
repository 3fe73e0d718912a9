// Stand-in for Minecraft 1.21.1's net.minecraft.client.Screenshot: copies a render target into an image.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;

import java.awt.image.BufferedImage;

public class Screenshot {
    public static NativeImage takeScreenshot(RenderTarget target) {
        BufferedImage copy = new BufferedImage(target.width, target.height, BufferedImage.TYPE_INT_ARGB);
        copy.createGraphics().drawImage(target.image, 0, 0, null);
        return new NativeImage(copy);
    }
}
