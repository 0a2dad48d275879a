// Stand-in for NeoForge's DeferredHolder: empty until its register's RegisterEvent.
package net.neoforged.neoforge.registries;

public class DeferredHolder<R, T extends R> {
    private final String name;
    private T value;

    DeferredHolder(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) {
        this.value = (T) value;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + name);
        }
        return value;
    }
}
