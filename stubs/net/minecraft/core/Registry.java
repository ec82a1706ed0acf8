// Stand-in for Minecraft's Registry: ids to values and back; an unknown id gives the default id's value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final ResourceLocation defaultId;

    public Registry(ResourceLocation defaultId) {
        this.defaultId = defaultId;
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        // A duplicate id overwrites the old value here, where the game's registry throws.
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        return byId.getOrDefault(id, byId.get(defaultId));
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }
}
