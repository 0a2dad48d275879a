// Stand-in for the game's Player: name, level, hands, ender chest, persistent data and chat.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final String name;
    public final Level level;
    public final List<String> chat = new ArrayList<>();
    public ChestMenu containerMenu;
    private int containerCounter;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private final Container inventory = new Container(36);
    private final Container enderChest = new Container(27);
    private final CompoundTag persistentData = new CompoundTag();

    public Player(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public ItemStack getOffhandItem() {
        return offHand;
    }

    public Container getEnderChestInventory() {
        return enderChest;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * The position is fixed at 0.5, 64, 0.5, however the player moves.
     */
    public double getX() {
        return 0.5;
    }

    public double getY() {
        return 64.0;
    }

    public double getZ() {
        return 0.5;
    }

    public void sendSystemMessage(Component message) {
        chat.add(message.getString());
        System.out.println("[chat] " + name + ": " + message.getString());
    }

    /**
     * The actionBar flag is ignored and the message always goes to chat, whereas the game shows it
     * on the action bar when the flag is true.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        sendSystemMessage(message);
    }

    public void openMenu(SimpleMenuProvider provider) {
        // In the game the base Player opens nothing, and the server player numbers menus, wrapping
        // back to 1 after 100; here the counter only grows.
        containerMenu = provider.menuConstructor().createMenu(++containerCounter, inventory, this);
    }
}
