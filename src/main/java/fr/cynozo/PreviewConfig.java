/*
 * Holds the panel's saved position as two 0..1 fractions, plus a flag saying whether the user
 * placed it, and reads and writes it as pretty-printed JSON. On load, read or parse failures are
 * logged and yield defaults, and loaded values are clamped, with non-finite ones becoming 1.0.
 * horizontal and vertical feed PanelBounds and fall back to the default corner while unpositioned.
 */
package fr.cynozo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PreviewConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Logger LOGGER = LoggerFactory.getLogger("inventory_preview");

    public boolean positioned = false;
    public double x = 1.0;
    public double y = 1.0;

    public static PreviewConfig load(Path path) {
        if (!Files.exists(path)) return new PreviewConfig();
        try (var reader = Files.newBufferedReader(path)) {
            final var config = GSON.fromJson(reader, PreviewConfig.class);
            return config == null ? new PreviewConfig() : config.sanitized();
        } catch (IOException | RuntimeException error) {
            LOGGER.warn("Cannot read inventory preview settings; using defaults", error);
            return new PreviewConfig();
        }
    }

    public boolean save(Path path) {
        try {
            Files.createDirectories(path.toAbsolutePath().getParent());
            // Writing to a sibling .tmp file and then moving it over the target keeps a failed
            // write from leaving a truncated settings file.
            var temporary = path.resolveSibling(path.getFileName() + ".tmp");
            Files.writeString(temporary, GSON.toJson(this));
            try {
                Files.move(temporary, path,
                        StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException ignored) {
                Files.move(temporary, path, StandardCopyOption.REPLACE_EXISTING);
            }
            return true;
        } catch (IOException error) {
            LOGGER.warn("Cannot save inventory preview settings", error);
            return false;
        }
    }

    public void reset() {
        positioned = false;
        x = 1.0;
        y = 1.0;
    }

    /**
     * While unpositioned, the stored x is ignored and the panel sits 10 pixels from the right
     * edge.
     */
    public double horizontal(int screenWidth, int panelWidth) {
        return positioned ? x : PanelLayout.defaultPosition(screenWidth, panelWidth);
    }

    public double vertical(int screenHeight, int panelHeight) {
        return positioned ? y : PanelLayout.defaultPosition(screenHeight, panelHeight);
    }

    private PreviewConfig sanitized() {
        x = PanelLayout.normalized(x);
        y = PanelLayout.normalized(y);
        return this;
    }
}
