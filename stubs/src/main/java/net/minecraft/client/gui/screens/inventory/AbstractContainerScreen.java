// Stand-in for the game's AbstractContainerScreen: a 176-wide image centred in the screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private final T menu;
    private final int imageHeight;

    protected AbstractContainerScreen(T menu, int imageHeight) {
        this.menu = menu;
        this.imageHeight = imageHeight;
    }

    public T getMenu() {
        return menu;
    }

    public int getGuiLeft() {
        // The width is fixed at 176 here, while the game's screens keep their own imageWidth.
        return (width - 176) / 2;
    }

    public int getGuiTop() {
        return (height - imageHeight) / 2;
    }
}
