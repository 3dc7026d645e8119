// Stand-in for Minecraft's Component: text or a translation key, with appended parts. Keys resolve
// from the assets/<namespace>/lang/en_us.json files on the class path, as the game resolves them.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public final class Component {
    private static final Map<String, String> LANGUAGE = load();
    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public Component copy() {
        Component copy = new Component(contents, translatable);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public Component append(String text) {
        return append(new Component(text, false));
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder text = new StringBuilder(translatable ? LANGUAGE.getOrDefault(contents, contents) : contents);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    private static Map<String, String> load() {
        Map<String, String> language = new HashMap<>();
        try {
            for (URL root : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                if (!root.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                    for (Path file : namespaces.map(namespace -> namespace.resolve("lang/en_us.json"))
                            .filter(Files::isRegularFile).toList()) {
                        JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                                .forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException | URISyntaxException error) {
            throw new IllegalStateException("Cannot read the language files", error);
        }
        return language;
    }
}
