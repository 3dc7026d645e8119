/*
 * Tests the client as the game drives it, through the stubbed buses, key clicks, ticks, screens
 * and pixel reads. Before each test, start points the game directory at target/test-game and sets
 * a 320x240 GUI. It also writes a config file, builds a fresh CynoZoClient, takes the HUD layers
 * and gives the shared Minecraft singleton a new player and no screen. Tests then read
 * CynoZoClient.config, the static config the mod loaded, and the helpers below turn it into
 * bounds. They also turn it into presses and frames. The order in start matters: the config file
 * must exist before the mod is constructed.
 */
package fr.cynozo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/** The jobs as the game drives them; at 320x240 the default panel is at (134, 90). */
class JobsTest {
    /**
     * The parent is the game directory, since FMLPaths resolves "config" under it.
     */
    static final Path CONFIG = Path.of("target/test-game/config");
    static final Minecraft GAME = Minecraft.getInstance();
    ForgeLayeredDraw hud;
    PreviewScreen screen;

    @BeforeEach
    void start() throws Exception {
        FMLPaths.setGameDirectory(CONFIG.getParent());
        GAME.getWindow().setGuiScaledSize(320, 240);
        // The save-failure test leaves a plain file here. Deleting it lets createDirectories make
        // the folder again.
        if (Files.isRegularFile(CONFIG)) Files.delete(CONFIG);
        Files.createDirectories(CONFIG);
        // y 7 is out of range and is clamped to 1, so the panel starts at the bottom and halfway
        // across.
        Files.writeString(CONFIG.resolve("inventory_preview.json"), "{\"positioned\": true, \"x\": 0.5, \"y\": 7}");
        new CynoZoClient();
        hud = AddGuiOverlayLayersEvent.BUS.post(new AddGuiOverlayLayersEvent()).getLayeredDraw();
        GAME.player = new Minecraft.Player();
        GAME.gui.setScreen(null);
    }

    @Test
    void startLoadsConfigAndRegistersKeyAndLayer() {
        // x: 0.5 * (320 - 176) = 72; y: the clamped 1 puts the panel's bottom at the screen's, 240
        // - 90 = 150.
        assertEquals(new PanelBounds(72, 150, 176, 90, 1), bounds());
        KeyMapping key = RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent()).mappings.get(0);
        assertEquals("key.inventory_preview.configure 14 inventory_preview:settings",
                key.name + " " + key.keyCode + " " + key.category.id());
        ForgeLayeredDraw.Entry layer = hud.entries.get(0);
        // The layer is added to the post_sleep_stack, below the chat overlay.
        assertEquals("minecraft:post_sleep_stack inventory_preview:inventory minecraft:chat_overlay",
                layer.stack() + " " + layer.id() + " " + layer.below());
    }

    @Test
    void hudDrawsSlotsInTheirCellsWithNoScreenOrChatOnly() {
        // Reset puts the panel at the default (134, 90) named in the class comment.
        CynoZoClient.config.reset();
        GAME.player.getInventory().setItem(9, new ItemStack("stone", 1));
        GAME.player.getInventory().setItem(0, new ItemStack("sword", 1));
        // (134, 90) is the panel's corner in its background colour. Cells are 18 pixels apart from
        // (144, 100), and 0xFF8B8B8B is an empty cell. Cell 0 shows slot 9, cell 9 shows slot 18,
        // and cell 27 in the last row shows slot 0, so the hotbar comes last.
        BufferedImage frame = frame();
        assertEquals(0xFF373737, frame.getRGB(134, 90));
        assertNotEquals(0xFF8B8B8B, frame.getRGB(144, 100)); // cell 0: slot 9
        assertEquals(0xFF8B8B8B, frame.getRGB(144, 118)); // cell 9: slot 18, empty
        assertNotEquals(0xFF8B8B8B, frame.getRGB(144, 158)); // cell 27: slot 0
        // The chat screen keeps the HUD. The settings screen, or no player, leaves the frame
        // untouched, so its pixel reads 0.
        GAME.gui.setScreen(new ChatScreen());
        assertEquals(0xFF373737, frame().getRGB(134, 90));
        open();
        assertEquals(0, frame().getRGB(134, 90));
        GAME.gui.setScreen(null);
        GAME.player = null;
        assertEquals(0, frame().getRGB(134, 90));
    }

    @Test
    void configureKeyOpensSettingsOnlyWithNoScreen() {
        GAME.gui.setScreen(new ChatScreen());
        clickAndTick();
        assertInstanceOf(ChatScreen.class, GAME.gui.screen());
        GAME.gui.setScreen(null);
        clickAndTick();
        assertInstanceOf(PreviewScreen.class, GAME.gui.screen());
    }

    @Test
    void settingsScreenDrawsCyanBorderOnNoBackgroundAndNarrates() {
        open();
        BufferedImage frame = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(frame);
        screen.extractBackground(graphics, 0, 0, 0);
        screen.extractRenderState(graphics, 0, 0, 0);
        // (73, 151) lies on the cyan border of the panel at (72, 150). (0, 239) stays 0 because
        // the settings screen leaves its background undrawn.
        assertEquals(0xFF55FFFF, frame.getRGB(73, 151));
        assertEquals(0, frame.getRGB(0, 239));
        assertEquals("Inventory Preview. Hold Shift and press the arrow keys to move the panel one step",
                screen.getNarrationMessage().getString());
    }

    @Test
    void leftDragMovesPanelAndOtherPressesDoNot() {
        CynoZoClient.config.reset();
        open();
        // A right drag is ignored, and a left drag from (100, 100) starts left of the panel at x
        // 134. Only the press at (140, 100) moves it, 10 left and up, to (124, 80), and marks it
        // positioned.
        drag(1, 140, 100);
        drag(0, 100, 100);
        assertFalse(CynoZoClient.config.positioned);
        drag(0, 140, 100);
        assertTrue(CynoZoClient.config.positioned);
        assertEquals(new PanelBounds(124, 80, 176, 90, 1), bounds());
    }

    @Test
    void shiftArrowNudgesAndPlainArrowDoesNot() {
        open();
        // Plain Left is not handled and returns false. Shift+Left moves x one pixel, from 72 to
        // 71.
        assertFalse(screen.keyPressed(new KeyEvent(263, 0, 0)));
        assertTrue(screen.keyPressed(new KeyEvent(263, 0, 1)));
        assertEquals(new PanelBounds(71, 150, 176, 90, 1), bounds());
    }

    @Test
    void resetButtonRestoresDefaultPlace() {
        open();
        // Reset sits at width / 2 - 55 = 105; Done sits at width / 2 + 55 = 215.
        screen.mouseClicked(new MouseButtonEvent(105, 56, 0), false);
        assertEquals(new PanelBounds(134, 90, 176, 90, 1), bounds());
    }

    @Test
    void doneAndEscapeSaveAndCloseAndFailedSaveKeepsScreenOpen() throws Exception {
        open();
        CynoZoClient.config.x = 0.25;
        screen.mouseClicked(new MouseButtonEvent(215, 56, 0), false);
        assertNull(GAME.gui.screen());
        // Reading the file back proves Done saved the changed x, not just closed the screen.
        assertEquals(0.25, PreviewConfig.load(CynoZoClient.CONFIG_PATH).x);
        open();
        assertTrue(screen.keyPressed(new KeyEvent(256, 0, 0)));
        assertNull(GAME.gui.screen());
        open();
        CynoZoClient.config.x = 0.75;
        // The config folder is replaced by a plain file, so the save cannot write. The screen must
        // stay open and keep the unsaved x.
        Files.delete(CynoZoClient.CONFIG_PATH);
        Files.delete(CONFIG);
        Files.writeString(CONFIG, "a file where the config folder should be");
        screen.keyPressed(new KeyEvent(256, 0, 0));
        assertSame(screen, GAME.gui.screen());
        assertEquals(0.75, CynoZoClient.config.x);
    }

    PanelBounds bounds() {
        // The size matches the window set in start.
        return PanelBounds.calculate(320, 240, CynoZoClient.config);
    }

    void open() {
        GAME.gui.setScreen(screen = new PreviewScreen());
    }

    void clickAndTick() {
        KeyMapping.click(14);
        TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
    }

    /** Presses at (x, y), drags 10 pixels left and up, and releases. */
    void drag(int button, double x, double y) {
        screen.mouseClicked(new MouseButtonEvent(x, y, button), false);
        // The previous position passed is the press point.
        screen.mouseDragged(new MouseButtonEvent(x - 10, y - 10, button), x, y);
        screen.mouseReleased(new MouseButtonEvent(x - 10, y - 10, button));
    }

    BufferedImage frame() {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
        // A new image is fully transparent, so any pixel no layer touched reads 0.
        hud.render(new GuiGraphicsExtractor(image), 0);
        return image;
    }
}
