// Stand-in for Forge's ForgeLayeredDraw: keeps the layers that mods add to the HUD, in the order
// added, and draws them each frame.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class ForgeLayeredDraw {
    public static final Identifier POST_SLEEP_STACK = Identifier.fromNamespaceAndPath("minecraft", "post_sleep_stack");
    public static final Identifier CHAT_OVERLAY = Identifier.fromNamespaceAndPath("minecraft", "chat_overlay");
    public final List<Entry> entries = new ArrayList<>();

    public interface Layer {
        void render(GuiGraphicsExtractor graphics, float partialTick);
    }

    public record Entry(Identifier stack, Identifier id, Identifier below, Layer layer) {
    }

    public ForgeLayeredDraw addBelow(Identifier stack, Identifier id, Identifier below, Layer layer) {
        entries.add(new Entry(stack, id, below, layer));
        return this;
    }

    public void render(GuiGraphicsExtractor graphics, float partialTick) {
        entries.forEach(entry -> entry.layer().render(graphics, partialTick));
    }
}
