// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** en_us translations, read from each assets/&lt;namespace&gt;/lang/en_us.json of the registered namespaces. */
public final class Language {
    private static Language instance;

    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        for (var registry : BuiltInRegistries.ALL) {
            for (ResourceLocation id : registry.entries().keySet()) {
                load(id.getNamespace());
            }
        }
    }

    public static Language getInstance() {
        // Read again once mods have registered their content, so their namespaces are known.
        if (instance == null || instance.entries.isEmpty()) {
            instance = new Language();
        }
        return instance;
    }

    private void load(String namespace) {
        try {
            Enumeration<URL> files = Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (InputStream in = files.nextElement().openStream()) {
                    Map<String, String> read = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<Map<String, String>>() { }.getType());
                    entries.putAll(read);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read lang of " + namespace, e);
        }
    }

    /** A missing key reads as the key itself, as the game shows it. */
    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
