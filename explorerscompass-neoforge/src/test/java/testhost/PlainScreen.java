package testhost;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** A screen outside the mod's packages. */
public class PlainScreen extends Screen {
    public PlainScreen() {
        super(Component.empty());
    }
}
