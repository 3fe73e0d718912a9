// Stand-in for NeoForge 1.21.1's net.neoforged.api.distmarker.Dist: the two sides a game runs as.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
