// Stand-in for Minecraft's Screen: a GUI page with buttons, opened by Minecraft.Gui.setScreen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Minecraft.Font font;
    public int width;
    public int height;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called by the game when the screen opens or the window is resized. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        buttons.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T button) {
        buttons.add(button);
        return button;
    }

    /** Dims the game behind the screen. */
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0xC0101010);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        buttons.forEach(button -> button.extractRenderState(graphics, font));
    }

    /** A left click presses the button under it. */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (Button button : buttons) {
            if (event.button() == 0 && button.isMouseOver(event.x(), event.y())) {
                button.onPress();
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false. The game's Screen passes a drag to its focused child while dragging.
     */
    public boolean mouseDragged(MouseButtonEvent event, double previousX, double previousY) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    /** Escape (256) closes the screen. */
    public boolean keyPressed(KeyEvent event) {
        // Only Escape is handled, with no shouldCloseOnEsc check. The game's Screen asks
        // shouldCloseOnEsc first and also moves focus with Tab and the arrow keys.
        if (event.key() != 256) return false;
        onClose();
        return true;
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }

    public Component getNarrationMessage() {
        return title;
    }

    public boolean isPauseScreen() {
        return true;
    }
}
