// Stand-in for the game's survival InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class InventoryScreen extends AbstractContainerScreen<AbstractContainerMenu> {
    /**
     * Unlike the game's InventoryScreen, this constructor takes no player.
     */
    public InventoryScreen() {
        super(new AbstractContainerMenu(0) {
        }, 166);
    }
}
