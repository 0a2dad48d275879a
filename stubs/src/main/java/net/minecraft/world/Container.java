// Stand-in for the game's Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/**
 * The game's Container is an interface.
 */
public class Container {
    private final ItemStack[] items;

    public Container(int size) {
        items = new ItemStack[size];
    }

    public int getContainerSize() {
        return items.length;
    }
}
