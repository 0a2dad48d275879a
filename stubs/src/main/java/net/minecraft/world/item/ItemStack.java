// Stand-in for the game's ItemStack: item, count and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<Identifier, Object> components = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean has(Identifier component) {
        return components.containsKey(component);
    }

    public void set(Identifier component, Object value) {
        components.put(component, value);
    }

    public boolean isDamageableItem() {
        // On EMPTY, whose item is null, this throws NullPointerException, while the game's EMPTY
        // holds air and gives false.
        return item.maxDamage > 0 && !has(DataComponents.UNBREAKABLE);
    }
}
