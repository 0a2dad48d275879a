/*
 * An item that, when used, marks the stack in the player's other hand as unbreakable and consumes
 * one of itself. Use acts only on the server and first checks the switch read through
 * Config.isUnbreakableFeatureEnabled. It then rejects an empty other hand, a second core, an item
 * that is already unbreakable and an item that cannot take damage, showing an action-bar message
 * for every case except the first two. On success it spawns particles and reports success. The
 * tooltip adds three translated lines, and the item always shows the enchantment glint.
 */
package com.lorvonor.eternal_core_starter.item;

import com.lorvonor.eternal_core_starter.Config;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * 永恒化核心物品 / Eternal Core Item
 * 使拿在另一只手上的工具/盔甲永远不会消耗耐久 / Makes tools/armor in the other hand never lose durability
 */
public class EternalCoreItem extends Item {

    /**
     * Constructor for EternalCoreItem.
     *
     * @param properties Item properties / 物品属性
     */
    public EternalCoreItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Glint is unconditional, independent of the stack's components.
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        tooltip.accept(Component.translatable("item.eternal_core_starter.eternal_core.desc")
                .withStyle(ChatFormatting.GOLD));
        tooltip.accept(Component.translatable("item.eternal_core_starter.eternal_core.tooltip")
                .withStyle(ChatFormatting.GRAY));
        tooltip.accept(Component.translatable("item.eternal_core_starter.eternal_core.tooltip_armor")
                .withStyle(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand usedHand) {
        ItemStack eternalCore = player.getItemInHand(usedHand);

        // Returning early on the client keeps the component change and the shrink to a single run
        // on the server.
        if (level.isClientSide()) {
            return InteractionResult.PASS;
        }

        // The setting is read on every use; when it is off, nothing is consumed.
        if (!Config.isUnbreakableFeatureEnabled()) {
            player.displayClientMessage(Component.translatable("item.eternal_core_starter.eternal_core.feature_disabled"), true);
            return InteractionResult.FAIL;
        }

        // 获取另一只手中的物品
        // Get the item in the other hand
        ItemStack targetItem = (usedHand == InteractionHand.MAIN_HAND) ? player.getOffhandItem() : player.getMainHandItem();

        // 另一只手为空或同样是永恒核心时跳过
        // Skip if the other hand is empty or holds another eternal core
        if (targetItem.isEmpty() || targetItem.getItem() == eternalCore.getItem()) {
            // Compares Item types, not stacks, so holding a core in each hand never spends one on
            // the other, and no message is shown.
            return InteractionResult.PASS;
        }

        // 检查是否已经是无限耐久
        // Check if already unbreakable
        if (targetItem.has(DataComponents.UNBREAKABLE)) {
            // This must come before the damageability check: ItemStack.isDamageableItem is false
            // for stacks carrying UNBREAKABLE, so the other order would show the not-damageable
            // message instead.
            player.displayClientMessage(Component.translatable("item.eternal_core_starter.eternal_core.already_eternal"), true);
            return InteractionResult.FAIL;
        }

        // 检查是否可损坏
        // Check if damageable
        if (!targetItem.isDamageableItem()) {
            player.displayClientMessage(Component.translatable("item.eternal_core_starter.eternal_core.not_damageable"), true);
            return InteractionResult.FAIL;
        }

        // 应用永恒化
        // Apply eternalization
        targetItem.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
        // The core's stack loses one item, for example 3 becomes 2, and a stack of 1 becomes
        // empty.
        eternalCore.shrink(1);

        // 视觉效果
        // Visual effects
        if (level instanceof ServerLevel serverLevel) {
            // Spawns 50 particles one block above the player's feet, spread 0.5 on each axis, at
            // speed 0.05.
            serverLevel.sendParticles(ParticleTypes.CHERRY_LEAVES,
                    player.getX(), player.getY() + 1, player.getZ(),
                    50, 0.5, 0.5, 0.5, 0.05);
        }

        player.displayClientMessage(Component.translatable("item.eternal_core_starter.eternal_core.success"), true);
        
        return InteractionResult.SUCCESS;
    }
}
