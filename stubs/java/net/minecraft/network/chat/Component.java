// Stand-in for Minecraft's Component: text with appended parts. A translation key resolves from
// the assets/<namespace>/lang/en_us.json files of the class path's folder that holds assets/, or
// stays itself where none has it.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class Component {
    /**
     * Strings are read once, when the class loads, from the en_us files only. The game loads its
     * language through its resource manager and can switch it.
     */
    private static final Map<String, String> LANGUAGE = load();
    private final StringBuilder text;

    private Component(String text) {
        this.text = new StringBuilder(text);
    }

    public static Component translatable(String key) {
        return new Component(LANGUAGE.getOrDefault(key, key));
    }

    public Component copy() {
        return new Component(getString());
    }

    public Component append(String part) {
        text.append(part);
        return this;
    }

    public Component append(Component part) {
        return append(part.getString());
    }

    public String getString() {
        return text.toString();
    }

    private static Map<String, String> load() {
        Map<String, String> language = new HashMap<>();
        try {
            try (Stream<Path> namespaces = Files.list(Path.of(Component.class.getResource("/assets").toURI()))) {
                for (Path file : namespaces.map(namespace -> namespace.resolve("lang/en_us.json"))
                        .filter(Files::isRegularFile).toList()) {
                    JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                            .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException | URISyntaxException error) {
            throw new IllegalStateException("Cannot read the language files", error);
        }
        return language;
    }
}
