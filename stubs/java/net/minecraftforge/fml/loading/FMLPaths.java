// Stand-in for Forge's FMLPaths: the config folder of the game directory, which the host sets.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDirectory = Path.of(".");

    public static void setGameDirectory(Path directory) {
        gameDirectory = directory;
    }

    public Path get() {
        return gameDirectory.resolve("config");
    }
}
