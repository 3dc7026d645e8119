/*
 * Checks the mod's pure rules without the game. PreviewConfig.load falls back to its defaults and
 * clamps values. PanelLayout maps cells to inventory slots and fits the panel on small screens.
 * PanelBounds lifts the panel only in its default place.
 */
package fr.cynozo;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RulesTest {
    @TempDir
    Path directory;

    /**
     * A null text writes no file. The directory lives for the whole test, so load(null) must run
     * before any call that writes the file.
     */
    String load(String text) throws Exception {
        Path file = directory.resolve("settings.json");
        if (text != null) Files.writeString(file, text);
        PreviewConfig config = PreviewConfig.load(file);
        return config.positioned + " " + config.x + " " + config.y;
    }

    @Test
    void configFallsBackToDefaultsAndClamps() throws Exception {
        assertEquals("false 1.0 1.0", load(null));
        assertEquals("false 1.0 1.0", load(""));
        assertEquals("false 1.0 1.0", load("{\"x\": oops"));
        // x -3 is clamped to 0 and NaN y gives 1, while positioned is still read.
        assertEquals("true 0.0 1.0", load("{\"positioned\": true, \"x\": -3, \"y\": NaN}"));
    }

    @Test
    void layoutMapsCellsAndHandlesSmallScreens() {
        assertEquals(8, PanelLayout.inventorySlot(35));
        assertThrows(IllegalArgumentException.class, () -> PanelLayout.inventorySlot(36));
        assertThrows(IllegalArgumentException.class, () -> PanelLayout.inventorySlot(-1));
        // On a 100-wide screen the 176-wide panel cannot fit, so both the position and the
        // fraction come out 0.
        assertEquals(0, PanelLayout.position(0.5, 100, 176));
        assertEquals(0.0, PanelLayout.fraction(50, 100, 176));
        // On a 160-wide screen the panel shrinks by 160 / 176 so that it fits.
        assertEquals(160 / 176F, PanelLayout.fitScale(160, 240));
    }

    @Test
    void onlyTheDefaultPlaceLeftOfTheHotbarIsLifted() {
        PreviewConfig config = new PreviewConfig();
        // Unpositioned on a 640x480 screen, the panel is lifted to y 380. Positioned at y 1 on
        // 320x240, it sits at 240 - 90 = 150, unlifted.
        assertEquals(380, PanelBounds.calculate(640, 480, config).y());
        config.positioned = true;
        assertEquals(150, PanelBounds.calculate(320, 240, config).y());
    }
}
