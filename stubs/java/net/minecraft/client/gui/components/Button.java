// Stand-in for Minecraft's Button: a labelled rectangle that runs its action when pressed. Its
// builder is the button itself.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button {
    private final Component message;
    private final OnPress onPress;
    private int x;
    private int y;
    private int width;
    private int height;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() {
        return this;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    /**
     * Draws a flat grey box with centred white text, where the game's button draws its textured
     * sprite.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, Minecraft.Font font) {
        graphics.fill(x, y, x + width, y + height, 0xFF6F6F6F);
        graphics.centeredText(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
