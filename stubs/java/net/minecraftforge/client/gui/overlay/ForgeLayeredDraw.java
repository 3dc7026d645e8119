// Stand-in for Forge's ForgeLayeredDraw: the HUD's named layers, drawn in order each frame.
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

    /** Adds the layer just before the layer named below, or last where no such layer is kept. */
    public ForgeLayeredDraw addBelow(Identifier stack, Identifier id, Identifier below, Layer layer) {
        int index = entries.stream().map(Entry::id).toList().indexOf(below);
        entries.add(index < 0 ? entries.size() : index, new Entry(stack, id, below, layer));
        return this;
    }

    public void render(GuiGraphicsExtractor graphics, float partialTick) {
        entries.forEach(entry -> entry.layer().render(graphics, partialTick));
    }
}
