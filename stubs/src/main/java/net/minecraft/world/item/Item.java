// Stand-in for the game's Item: built from its properties at registration.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class Item {
    public final int maxStackSize;
    public final int maxDamage;
    public final boolean fireResistant;
    private final String descriptionId;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        fireResistant = properties.fireResistant;
        descriptionId = properties.descriptionId;
    }

    public Component getName() {
        return Component.translatable(descriptionId);
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }

    public boolean isFoil(ItemStack stack) {
        // Always false in this stub, while the game's Item shows the glint for an enchanted stack.
        return false;
    }

    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        return InteractionResult.PASS;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
    }

    public interface TooltipContext {
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;
        public String descriptionId;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            // Only the damage is stored here; the game's durability also sets the stack size to
            // one, so this item still stacks to 64.
            this.maxDamage = maxDamage;
            return this;
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }
    }
}
