package com.lorvonor.eternal.item;

import com.lorvonor.eternal.Eternal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Grants the player remote access to their own ender chest and opens it; the core is not used up.
 */
public class EternalPortableCoreItem extends Item {

    public EternalPortableCoreItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        // As in EternalCoreItem, only the server changes state; the client passes.
        if (level.isClientSide()) {
            return InteractionResult.PASS;
        }

        // 授予末影箱访问权限，之后背包里的按钮也能打开末影箱
        player.getPersistentData().putBoolean(Eternal.ENDER_CHEST_ACCESS_KEY, true);
        // Opened in the same call, so the first use shows the chest without the button. Nothing
        // here shrinks the stack, so SUCCESS is returned with the core kept.
        Eternal.openEnderChest(player);
        return InteractionResult.SUCCESS;
    }
}
