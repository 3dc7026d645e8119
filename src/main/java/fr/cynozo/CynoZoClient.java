/*
 * Loads the preview settings once when the mod is constructed, into a static field that the HUD
 * layer reads each frame, then registers three listeners on the Forge event buses. A key mapping
 * is registered for the settings binding, and a client tick hook drains its presses to open
 * PreviewScreen. A GUI overlay layer draws the preview through PreviewRenderer with the shared
 * config.
 */
package fr.cynozo;

import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod("inventory_preview")
public final class CynoZoClient {
    static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("inventory_preview.json");
    /**
     * Static so the layer lambda and other classes in the package see the same instance; it is
     * assigned in the constructor, before any listener can run.
     */
    static PreviewConfig config;

    private final KeyMapping configure = new KeyMapping(
        "key.inventory_preview.configure", // Translation key for the settings screen binding.
        14,
        KeyMapping.Category.register(Identifier.fromNamespaceAndPath("inventory_preview", "settings"))
    );

    public CynoZoClient() {
        config = PreviewConfig.load(CONFIG_PATH);
        // Registering through the event is what makes consumeClick report presses for this mapping
        // in tick.
        RegisterKeyMappingsEvent.BUS.addListener(event -> event.register(configure));
        AddGuiOverlayLayersEvent.BUS.addListener(this::registerLayer);
        TickEvent.ClientTickEvent.Post.BUS.addListener(event -> tick());
    }

    private void tick() {
        Minecraft client = Minecraft.getInstance();
        // Open the settings screen only in-game with no other screen showing.
        while (configure.consumeClick()) {
            // The loop consumes every queued press in one tick; after the first opens a screen,
            // screen() is no longer null, so the remaining presses are used up without opening a
            // second screen.
            if (client.player != null && client.gui.screen() == null) client.gui.setScreen(new PreviewScreen());
        }
    }

    private void registerLayer(AddGuiOverlayLayersEvent event) {
        // The last argument is the draw callback, added as a new layer under its own identifier.
        event.getLayeredDraw().addBelow(ForgeLayeredDraw.POST_SLEEP_STACK,
                Identifier.fromNamespaceAndPath("inventory_preview", "inventory"),
                ForgeLayeredDraw.CHAT_OVERLAY, (graphics, delta) -> {
                    // Looked up on every frame rather than captured, so the current player and
                    // screen state are checked each time.
                    Minecraft client = Minecraft.getInstance();
                    // The preview is drawn when no screen or only the chat is open.
                    if (client.player != null && (client.gui.screen() == null
                            || client.gui.screen() instanceof ChatScreen))
                        PreviewRenderer.draw(graphics, client, config, false);
                });
    }
}
