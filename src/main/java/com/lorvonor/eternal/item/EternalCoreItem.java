/*
 * Lets a player spend one of these items to make the item in their other hand unbreakable by
 * setting the UNBREAKABLE data component on it. All of the work runs on the server. It happens
 * only when the config switch is on and the other hand holds a different, damageable item that is
 * not already unbreakable. Each refusal sends a translated chat message and returns FAIL.
 */
package com.lorvonor.eternal.item;

import com.lorvonor.eternal.Config;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EternalCoreItem extends Item {

    public EternalCoreItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Always returns true, so every stack of this item shows the enchantment glint.
        return true;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        ItemStack itemInHand = player.getItemInHand(usedHand);
        // The client returns PASS at once, so the component change and the item consumption happen
        // a single time, on the server.
        if (level.isClientSide()) {
            return InteractionResult.PASS;
        }

        // 检查功能开关
        if (!Config.isUnbreakableFeatureEnabled()) {
            player.sendSystemMessage(Component.translatable("item.eternal_core_starter.eternal_core.feature_disabled"));
            return InteractionResult.FAIL;
        }

        // Picks the hand opposite the one used: the offhand when the core is used from the main
        // hand, and the main hand otherwise.
        ItemStack otherHandItem = usedHand == InteractionHand.MAIN_HAND ? player.getOffhandItem() : player.getMainHandItem();

        // An empty other hand, or a second core in it, falls through to PASS, and nothing is
        // consumed.
        if (!otherHandItem.isEmpty() && otherHandItem.getItem() != itemInHand.getItem()) {
            // Both checks come before shrink, so the core is used up only when the component is
            // actually applied.
            if (otherHandItem.has(DataComponents.UNBREAKABLE)) {
                player.sendSystemMessage(Component.translatable("item.eternal_core_starter.eternal_core.already_eternal"));
                return InteractionResult.FAIL;
            }

            if (!otherHandItem.isDamageableItem()) {
                player.sendSystemMessage(Component.translatable("item.eternal_core_starter.eternal_core.not_damageable"));
                return InteractionResult.FAIL;
            }

            // UNBREAKABLE carries no data: Unit.INSTANCE only marks the component as present.
            otherHandItem.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
            itemInHand.shrink(1);

            // The pattern match gives access to sendParticles, which spawns 50 cherry-leaf
            // particles one block above the player's feet.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(
                    ParticleTypes.CHERRY_LEAVES,
                    player.getX(), player.getY() + 1.0, player.getZ(),
                    50,  // 粒子数量
                    0.5, 0.5, 0.5,  // 扩散范围
                    0.05  // 速度
                );
            }


            player.sendSystemMessage(Component.translatable("item.eternal_core_starter.eternal_core.success"));
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
