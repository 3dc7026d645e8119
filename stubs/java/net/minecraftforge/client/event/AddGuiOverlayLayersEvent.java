// Stand-in for Forge's AddGuiOverlayLayersEvent: hands mods the HUD's layered draw.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.eventbus.EventBus;

public final class AddGuiOverlayLayersEvent {
    public static final EventBus<AddGuiOverlayLayersEvent> BUS = new EventBus<>();
    private final ForgeLayeredDraw layeredDraw = new ForgeLayeredDraw();

    public ForgeLayeredDraw getLayeredDraw() {
        return layeredDraw;
    }
}
