// The example that plays the game's part: it loads the mod as Forge does and drives it through
// the stand-in in stubs/ with events, frames and input, writing the frames it draws to PNG files.
package fr.cynozo.example;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import fr.cynozo.CynoZoClient;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ExampleGame {
    private static final Path GAME_DIRECTORY = Path.of("run");
    private static final int GUI_SCALE = 2;

    public static void main(String[] args) throws IOException {
        FMLPaths.setGameDirectory(GAME_DIRECTORY);
        Minecraft game = Minecraft.getInstance();

        new CynoZoClient();
        var keys = RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent()).mappings;
        ForgeLayeredDraw hud = AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent()).getLayeredDraw();
        System.out.println("1. Constructed " + CynoZoClient.class.getAnnotation(Mod.class).value() + "; key mappings "
                + keys.stream().map(key -> key.name + " on key " + key.keyCode).toList() + "; HUD layers "
                + hud.entries.stream().map(layer -> layer.id() + " below " + layer.below()).toList());

        game.getWindow().setGuiScaledSize(427, 240);
        game.player = new Minecraft.Player();
        game.player.getInventory().setItem(0, new ItemStack("diamond_sword", 1));
        game.player.getInventory().setItem(1, new ItemStack("bread", 12));
        game.player.getInventory().setItem(9, new ItemStack("cobblestone", 64));
        game.player.getInventory().setItem(20, new ItemStack("torch", 32));
        System.out.println("2. GUI size 427x240, a player with 4 stacks");

        draw("hud.png", graphics -> hud.render(graphics, 0));
        System.out.println("3. Drew a HUD frame into " + GAME_DIRECTORY.resolve("hud.png"));

        KeyMapping.click(14);
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        Screen screen = game.gui.screen();
        System.out.println("4. Pressed key 14 and ticked; open screen: " + name(screen));

        BufferedImage settings = draw("settings.png", graphics -> {
            screen.extractBackground(graphics, 0, 0, 0);
            screen.extractRenderState(graphics, 0, 0, 0);
        });
        System.out.println("5. Drew the screen into " + GAME_DIRECTORY.resolve("settings.png") + "; narration \""
                + screen.getNarrationMessage().getString() + "\", pauses the game: " + screen.isPauseScreen());

        // Presses where settings.png shows the panel: 10 pixels inside its first cyan pixel.
        int[] panel = firstPixel(settings, 0xFF55FFFF);
        double pressX = panel[0] / GUI_SCALE + 10;
        double pressY = panel[1] / GUI_SCALE + 10;
        screen.mouseClicked(new MouseButtonEvent(pressX, pressY, 0), false);
        screen.mouseDragged(new MouseButtonEvent(20, 140, 0), pressX, pressY);
        screen.mouseReleased(new MouseButtonEvent(20, 140, 0));
        screen.keyPressed(new KeyEvent(263, 0, 1));
        System.out.println("6. Dragged the panel from (" + pressX + ", " + pressY + ") to (20, 140), then pressed Shift+Left");

        // Done, where settings.png shows it.
        screen.mouseClicked(new MouseButtonEvent(screen.width / 2 + 55, 56, 0), false);
        System.out.println("7. Clicked Done; open screen: " + name(game.gui.screen()) + "; config file:\n"
                + Files.readString(FMLPaths.CONFIGDIR.get().resolve("inventory_preview.json")));
    }

    private static String name(Screen screen) {
        return screen == null ? "none" : screen.getClass().getSimpleName();
    }

    /** Draws one frame over a plain world colour and writes it to the game directory. */
    private static BufferedImage draw(String file, Consumer<GuiGraphicsExtractor> frame) throws IOException {
        var window = Minecraft.getInstance().getWindow();
        BufferedImage image = new BufferedImage(window.getGuiScaledWidth() * GUI_SCALE,
                window.getGuiScaledHeight() * GUI_SCALE, BufferedImage.TYPE_INT_ARGB);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image, GUI_SCALE);
        graphics.fill(0, 0, window.getGuiScaledWidth(), window.getGuiScaledHeight(), 0xFF5D8A3C);
        frame.accept(graphics);
        Files.createDirectories(GAME_DIRECTORY);
        ImageIO.write(image, "png", GAME_DIRECTORY.resolve(file).toFile());
        return image;
    }

    private static int[] firstPixel(BufferedImage image, int color) {
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if (image.getRGB(x, y) == color) return new int[] {x, y};
        throw new IllegalStateException("No pixel of that colour");
    }
}
