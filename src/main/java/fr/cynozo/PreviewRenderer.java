/*
 * Draws the preview panel by computing bounds for the scaled GUI window, then filling a bordered
 * background and a 9-by-4 grid of slots with the player's items, all in the panel's unscaled
 * 176x90 units.
 */
package fr.cynozo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

final class PreviewRenderer {
    static PanelBounds bounds(int screenWidth, int screenHeight, PreviewConfig config) {
        return PanelBounds.calculate(screenWidth, screenHeight, config);
    }

    static void draw(GuiGraphicsExtractor graphics, Minecraft client, PreviewConfig config, boolean editing) {
        if (client.player == null) {
            return;
        }
        PanelBounds bounds = bounds(client.getWindow().getGuiScaledWidth(), client.getWindow().getGuiScaledHeight(), config);

        // The pushed translate and scale let every later coordinate be in panel units, and the
        // matching pop restores the caller's pose.
        graphics.pose().pushMatrix();
        graphics.pose().translate(bounds.x(), bounds.y());
        graphics.pose().scale(bounds.scale(), bounds.scale());

        graphics.fill(0, 0, PanelLayout.WIDTH, PanelLayout.HEIGHT, 0xFF373737);
        graphics.fill(1, 1, PanelLayout.WIDTH - 1, PanelLayout.HEIGHT - 1, editing ? 0xFF55FFFF : 0xFFFFFFFF);
        graphics.fill(3, 3, PanelLayout.WIDTH - 3, PanelLayout.HEIGHT - 3, 0xFFC6C6C6);

        for (var cell = 0; cell < 36; cell++) {
            final var x = 8 + cell % 9 * 18;
            // Cells 0..26 form rows at y 8, 26 and 44, and cells 27..35 form a separate row at y
            // 66; for example, cell 30 lands at x 62.
            final var y = cell < 27 ? 8 + cell / 9 * 18 : 66;
            graphics.fill(x - 1, y - 1, x + 17, y + 17, 0xFFFFFFFF);
            graphics.fill(x - 1, y - 1, x + 16, y + 16, 0xFF373737);
            graphics.fill(x, y, x + 16, y + 16, 0xFF8B8B8B);

            ItemStack item = client.player.getInventory().getItem(PanelLayout.inventorySlot(cell));
            graphics.item(item, x, y);
            graphics.itemDecorations(client.font, item, x, y);
        }
        graphics.pose().popMatrix();
    }
}
