// Stand-in for Forge 47: a registry of game objects by name, kept in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public IForgeRegistry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<Registry<T>> getRegistryKey() {
        return key;
    }

    public void register(ResourceLocation name, T value) {
        if (entries.putIfAbsent(name, value) != null) {
            throw new IllegalStateException("Duplicate registration " + name + " in " + key.location());
        }
    }

    public T getValue(ResourceLocation name) {
        // An unknown name gives null here; Forge gives the registry's default, such as air for
        // blocks and items.
        return entries.get(name);
    }

    public boolean containsKey(ResourceLocation name) {
        return entries.containsKey(name);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }

    public Collection<T> getValues() {
        return entries.values();
    }
}
