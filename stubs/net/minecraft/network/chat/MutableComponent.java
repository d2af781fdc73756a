// Stand-in for Minecraft's MutableComponent: text with siblings; keys resolve from assets/<ns>/lang/en_us.json
// on the class path, a missing key showing as the key. Styles are kept by the game's renderer, not here.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final Supplier<String> contents;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(Supplier<String> contents) {
        this.contents = contents;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(Style style) {
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents.get());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    // each part of the key is tried as the namespace whose lang file holds it
    static String translate(String key, Object... args) {
        for (String namespace : key.split("\\.")) {
            JsonObject language = LANGUAGES.computeIfAbsent(namespace, MutableComponent::load);
            if (language.has(key)) {
                Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
                return String.format(language.get(key).getAsString(), values);
            }
        }
        return key;
    }

    private static JsonObject load(String namespace) {
        InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
