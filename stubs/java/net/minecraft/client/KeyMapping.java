// Stand-in for Minecraft's KeyMapping: a named key binding that counts its clicks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name;
    public final int keyCode;
    public final Category category;
    private int clickCount;

    public KeyMapping(String name, int keyCode, Category category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** Called by the host when a key is pressed: clicks every mapping bound to that key. */
    public static void click(int keyCode) {
        ALL.stream().filter(mapping -> mapping.keyCode == keyCode).forEach(mapping -> mapping.clickCount++);
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
