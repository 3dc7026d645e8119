/*
 * Shows a live preview of the inventory panel over the game world and lets the player reposition
 * it. Mouse drags and Shift+arrow presses go to a PanelEditor that edits the shared client config,
 * which PreviewRenderer reads every frame, so each change shows on the next frame. Reset and Done
 * buttons sit below the title, and closing writes the config to disk. If that write fails, the
 * screen stays open.
 */
package fr.cynozo;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

final class PreviewScreen extends Screen {
    /**
     * Holds the same config instance the renderer draws from.
     */
    private final PanelEditor editor = new PanelEditor(CynoZoClient.config);
    /**
     * Set by onClose when the save fails, which keeps the screen open and shows the red warning.
     */
    private boolean saveFailed;

    PreviewScreen() {
        super(Component.translatable("screen.inventory_preview.title"));
    }

    @Override
    protected void init() {
        // Reset changes the config in memory only; it reaches disk on close.
        addRenderableWidget(Button.builder(Component.translatable("screen.inventory_preview.reset"),
                button -> CynoZoClient.config.reset())
                .bounds(width / 2 - 105, 46, 100, 20)
                .build());
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(width / 2 + 5, 46, 100, 20)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // The preview is drawn before the widgets and text so they appear on top of it.
        PreviewRenderer.draw(graphics, minecraft, CynoZoClient.config, true);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.centeredText(font, title, width / 2, 10, 0xFFFFFFFF);
        graphics.centeredText(font, Component.translatable("screen.inventory_preview.hint"), width / 2, 28, 0xFFFFFFFF);
        if (saveFailed) {
            graphics.centeredText(font, Component.translatable("screen.inventory_preview.save_failed"), width / 2, 72,
                    0xFFFF7777);
        }
    }

    /**
     * Left empty so the world and preview stay visible behind the screen.
     */
    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent mouseButtonEvent, boolean doubleClick) {
        // Widgets handle the click first, so pressing a button never starts a panel drag.
        return super.mouseClicked(mouseButtonEvent, doubleClick)
                || editor.startDrag(mouseButtonEvent.x(), mouseButtonEvent.y(), mouseButtonEvent.button(), width, height);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent mouseButtonEvent, double previousX, double previousY) {
        // The editor is checked before super here, so an active panel drag takes the event.
        return editor.drag(mouseButtonEvent.x(), mouseButtonEvent.y(), mouseButtonEvent.button(), width, height)
                || super.mouseDragged(mouseButtonEvent, previousX, previousY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent mouseButtonEvent) {
        return editor.endDrag(mouseButtonEvent.button()) || super.mouseReleased(mouseButtonEvent);
    }

    @Override
    public boolean keyPressed(KeyEvent keyEvent) {
        // For example, Shift+Left gives dx -1 and dy 0, a one-step nudge. Without Shift, arrow
        // keys pass to super.
        int dx = keyEvent.isLeft() ? -1 : keyEvent.isRight() ? 1 : 0;
        int dy = keyEvent.isUp() ? -1 : keyEvent.isDown() ? 1 : 0;
        if (keyEvent.hasShiftDown() && (dx != 0 || dy != 0)) {
            editor.moveBy(dx, dy, width, height);
            return true;
        }
        return super.keyPressed(keyEvent);
    }

    @Override
    public void onClose() {
        // On failure the close is skipped, so the next Done or Escape tries the save again.
        saveFailed = !CynoZoClient.config.save(CynoZoClient.CONFIG_PATH);
        if (!saveFailed) {
            super.onClose();
        }
    }

    @Override
    public Component getNarrationMessage() {
        return title.copy().append(". ").append(Component.translatable("screen.inventory_preview.keyboard"));
    }

    @Override
    public boolean isPauseScreen() {
        return true;
    }
}
