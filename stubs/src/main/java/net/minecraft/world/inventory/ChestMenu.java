// Stand-in for the game's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    private ChestMenu(int containerId, Container container) {
        super(containerId);
        this.container = container;
    }

    /**
     * This ignores playerInventory and skips the game's 27-slot size check.
     */
    public static ChestMenu threeRows(int containerId, Container playerInventory, Container container) {
        return new ChestMenu(containerId, container);
    }

    public Container getContainer() {
        return container;
    }

    public int getRowCount() {
        return container.getContainerSize() / 9;
    }
}
