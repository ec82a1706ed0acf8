// Stand-in for NeoForge's DeferredRegister: its entries are created and registered when the mod bus
// posts the registry event.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

/**
 * Entries bind on every RegisterEvent; NeoForge binds only on its own registry's event.
 */
public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    /**
     * Duplicate names pass here; NeoForge throws.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name), supplier);
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus modEventBus) {
        modEventBus.addListener(RegisterEvent.class, event -> entries.forEach(holder -> holder.bind(registry)));
    }
}
