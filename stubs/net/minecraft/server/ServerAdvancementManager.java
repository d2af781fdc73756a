// Stand-in for Minecraft's server advancement list: reads data/<ns>/advancement/<path>.json from the class path.
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public AdvancementHolder get(ResourceLocation id) {
        // Parses the file on each call rather than using advancements loaded at reload; a missing
        // file gives null.
        InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.namespace() + "/advancement/" + id.path() + ".json");
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new AdvancementHolder(id, JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
