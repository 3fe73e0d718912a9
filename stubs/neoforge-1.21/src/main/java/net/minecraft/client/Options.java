// Stand-in for Minecraft 1.21.1's net.minecraft.client.Options: the client options read here.
package net.minecraft.client;

public class Options {
    public boolean advancedItemTooltips;
}
