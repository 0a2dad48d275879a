// Stand-in for NeoForge's DeferredRegister: entries are built, in order, when the mod bus posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    protected final String modid;
    private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();

    DeferredRegister(String modid) {
        this.modid = modid;
    }

    /**
     * The registry identifier is ignored in this stub, while NeoForge ties the register to that
     * registry.
     */
    public static <T> DeferredRegister<T> create(Identifier registry, String modid) {
        return new DeferredRegister<>(modid);
    }

    public static Items createItems(String modid) {
        return new Items(modid);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(new DeferredHolder<>(modid + ":" + name), supplier);
    }

    <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<?> supplier) {
        entries.put(holder, supplier);
        return holder;
    }

    public void register(IEventBus bus) {
        // Any RegisterEvent binds every entry, building each again if posted twice; NeoForge's
        // register acts only on the event for its own registry.
        bus.addListener(RegisterEvent.class, event -> entries.forEach((holder, supplier) -> holder.bind(supplier.get())));
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String modid) {
            super(modid);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, Item.Properties properties) {
            properties.descriptionId = "item." + modid + "." + name;
            return add(new DeferredItem<>(modid + ":" + name), () -> factory.apply(properties));
        }
    }
}
