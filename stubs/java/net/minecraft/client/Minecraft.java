// Stand-in for Minecraft's client: the player, the open screen, the font and the window's GUI size,
// all set by the host.
package net.minecraft.client;

import java.util.Arrays;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    private final Window window = new Window();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public static final class Player {
        private final Inventory inventory = new Inventory();

        public Inventory getInventory() {
            return inventory;
        }
    }

    /** Slots 0..8 are the hotbar, 9..35 the main inventory. */
    public static final class Inventory {
        private final ItemStack[] items = new ItemStack[36];

        Inventory() {
            Arrays.fill(items, ItemStack.EMPTY);
        }

        public ItemStack getItem(int slot) {
            return items[slot];
        }

        public void setItem(int slot, ItemStack stack) {
            items[slot] = stack;
        }
    }

    public final class Gui {
        private Screen screen;

        public Screen screen() {
            return screen;
        }

        /** Opens a screen, initialised with the window's GUI size; null leaves no screen open. */
        public void setScreen(Screen screen) {
            this.screen = screen;
            if (screen != null) screen.init(Minecraft.this, window.width, window.height);
        }
    }

    public static final class Window {
        private int width;
        private int height;

        public int getGuiScaledWidth() {
            return width;
        }

        public int getGuiScaledHeight() {
            return height;
        }

        public void setGuiScaledSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The game's text font, drawn here with a plain 8-pixel sans-serif. */
    public static final class Font {
        public final java.awt.Font face = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    }
}
