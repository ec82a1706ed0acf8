// Stand-in for Minecraft's Component: a translation key, shown as the text the loaded lang files give
// it, or as the key itself where none does.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) {
        return new Component(key);
    }

    public String getString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}
