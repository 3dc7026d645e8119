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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public final class ExampleGame {
    private static final Path GAME_DIRECTORY = Path.of("run");

    public static void main(String[] args) throws IOException {
        // Set before the mod is constructed, so the config it reads and later saves lives in
        // run/config, the file printed at the end.
        FMLPaths.setGameDirectory(GAME_DIRECTORY);
        Minecraft game = Minecraft.getInstance();
        // The instance is dropped. Only the constructor's side effects matter: it registers the
        // listeners that the posts below reach.
        new CynoZoClient();
        // post runs every listener and returns the same event, so its list then holds the mod's
        // key mapping at index 0.
        var key = RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent()).mappings.get(0);
        var hud = AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent()).getLayeredDraw();
        System.out.println("1. Mod constructed; key " + key.name + " on " + key.keyCode + ", layer " + hud.entries.get(0).id());

        // The GUI size matches the 427x240 image made in draw, so one GUI unit is one pixel of the
        // PNG.
        game.getWindow().setGuiScaledSize(427, 240);
        game.player = new Minecraft.Player();
        // Slots 0 and 1 are on the hotbar and slot 9 opens the main inventory, so both rows of the
        // panel get something to show.
        game.player.getInventory().setItem(0, new ItemStack("sword", 1));
        game.player.getInventory().setItem(1, new ItemStack("bread", 12));
        game.player.getInventory().setItem(9, new ItemStack("stone", 64));
        System.out.println("2. GUI 427x240, a player with items in slots 0, 1 and 9");

        draw("hud.png", graphics -> hud.render(graphics, 0));
        System.out.println("3. HUD frame drawn into run/hud.png");

        // click only queues a press on each mapping bound to key 14. The mod's tick listener
        // consumes it and opens the settings screen, which it does only while no screen is open.
        KeyMapping.click(14);
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
        Screen screen = game.gui.screen();
        System.out.println("4. Key 14 pressed, one tick; open screen: " + screen.getClass().getSimpleName());

        // Background first, then the screen's contents on top, as one frame; the scan below reads
        // this image.
        BufferedImage frame = draw("settings.png", graphics -> {
            screen.extractBackground(graphics, 0, 0, 0);
            screen.extractRenderState(graphics, 0, 0, 0);
        });
        System.out.println("5. Settings drawn into run/settings.png: " + screen.getNarrationMessage().getString());

        // Presses 10 pixels inside the first cyan pixel of the frame, drags, releases, then Shift+Left.
        int pixel = 0;
        while (frame.getRGB(pixel % 427, pixel / 427) != 0xFF55FFFF) pixel++;
        // The index is row-major over a 427-wide image: index 1000 is (146, 2), so the press lands
        // at (156, 12). The scan assumes the screen drew cyan, the panel border.
        int x = pixel % 427 + 10, y = pixel / 427 + 10;
        screen.mouseClicked(new MouseButtonEvent(x, y, 0), false);
        // The drag carries the new position and, as the previous one, the point pressed.
        screen.mouseDragged(new MouseButtonEvent(20, 140, 0), x, y);
        screen.mouseReleased(new MouseButtonEvent(20, 140, 0));
        // 263 is Left and modifier 1 is Shift, so the panel moves one step left.
        screen.keyPressed(new KeyEvent(263, 0, 1));
        System.out.println("6. Panel dragged from (" + x + ", " + y + ") to (20, 140), then Shift+Left");

        // Done sits at width / 2 + 55, here 268. It saves the config and closes the screen, so the
        // file read below holds the dragged place.
        screen.mouseClicked(new MouseButtonEvent(screen.width / 2 + 55, 56, 0), false); // Done
        System.out.println("7. Done clicked; open screen: " + game.gui.screen() + "; config file:\n"
                + Files.readString(FMLPaths.CONFIGDIR.get().resolve("inventory_preview.json")));
    }

    private static BufferedImage draw(String file, Consumer<GuiGraphicsExtractor> frame) throws IOException {
        BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
        // The game world is stood in for by an opaque green fill, over which the GUI is drawn.
        graphics.fill(0, 0, 427, 240, 0xFF5D8A3C); // the world behind the GUI
        frame.accept(graphics);
        Files.createDirectories(GAME_DIRECTORY);
        // createDirectories above is needed the first time, when run/ does not exist yet and
        // ImageIO could not create the file.
        ImageIO.write(image, "png", GAME_DIRECTORY.resolve(file).toFile());
        return image;
    }
}
