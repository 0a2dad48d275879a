/*
 * Client-only hooks on the game event bus. An ender chest button is drawn over the player
 * inventory screen after each render, and it gets the first chance at mouse clicks there,
 * cancelling the event when it takes one. Opening and initialising any chest-menu screen whose
 * container has 27 slots is logged. Tooltips for the two core items gain translated description
 * lines.
 */
package com.lorvonor.eternal;

import com.lorvonor.eternal.client.gui.EnderChestButton;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

// 此类不会在专用服务器上加载。在这里访问客户端代码是安全的。
@Mod(value = Eternal.MODID, dist = Dist.CLIENT)
public class EternalClient {
    public EternalClient(IEventBus modEventBus, ModContainer container) {
        // 注册事件监听器
        NeoForge.EVENT_BUS.register(this);
        Eternal.LOGGER.info("Eternal客户端加载完成");
    }

    /**
     * 在背包界面渲染后添加末影箱按钮
     */
    @SubscribeEvent
    public void onScreenRender(ScreenEvent.Render.Post event) {
        if (event.getScreen() instanceof InventoryScreen inventoryScreen) {
            // Drawing after the screen's own render keeps the button on top of the inventory
            // background.
            EnderChestButton.render(inventoryScreen, event.getGuiGraphics(), event.getMouseX(), event.getMouseY(), event.getPartialTick());
        }
    }

    /**
     * 处理背包界面的鼠标点击事件
     */
    @SubscribeEvent
    public void onScreenMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getScreen() instanceof InventoryScreen inventoryScreen) {
            // This runs in the Pre phase, so cancelling stops the inventory screen from also
            // handling a click that hit the button; a miss returns false and the click passes on.
            if (EnderChestButton.mouseClicked(inventoryScreen, event.getMouseX(), event.getMouseY(), event.getButton())) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * 当末影箱界面打开时的钩子
     */
    @SubscribeEvent
    public void onScreenOpen(ScreenEvent.Opening event) {
        if (event.getNewScreen() instanceof AbstractContainerScreen<?> containerScreen) {
            if (containerScreen.getMenu() instanceof ChestMenu chestMenu) {
                // Size 27 is the only test, so any three-row chest menu matches, not just an ender
                // chest.
                if (chestMenu.getContainer().getContainerSize() == 27) {
                    // 末影箱界面 9x3 = 27 槽位
                    Eternal.LOGGER.info("检测到末影箱界面被打开！");
                }
            }
        }
    }

    /**
     * 当容器界面初始化完成时
     */
    @SubscribeEvent
    public void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?> containerScreen) {
            if (containerScreen.getMenu() instanceof ChestMenu chestMenu) {
                // Uses the same 27-slot test as onScreenOpen, but fires after the screen has laid
                // out its widgets.
                if (chestMenu.getContainer().getContainerSize() == 27) {
                    Eternal.LOGGER.info("末影箱界面初始化完成！");
                }
            }
        }
    }

    /**
     * 自定义工具提示
     */
    @SubscribeEvent
    public void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();
        
        // Items are compared by identity against the registered instances, and the lines are
        // appended after those already in the tooltip list.
        if (stack.getItem() == Eternal.ETERNAL_CORE.get()) {
            // 为永恒核心添加特殊工具提示
            tooltip.add(Component.translatable("item.eternal_core_starter.eternal_core.desc").withStyle(net.minecraft.ChatFormatting.GOLD));
            tooltip.add(Component.translatable("item.eternal_core_starter.eternal_core.tooltip").withStyle(net.minecraft.ChatFormatting.GRAY));
            tooltip.add(Component.translatable("item.eternal_core_starter.eternal_core.tooltip_armor").withStyle(net.minecraft.ChatFormatting.GRAY));
        } else if (stack.getItem() == Eternal.ETERNAL_PORTABLE_CORE.get()) {
            // 为永恒携行核心添加特殊工具提示
            tooltip.add(Component.translatable("item.eternal_core_starter.eternal_portable_core.desc").withStyle(net.minecraft.ChatFormatting.GOLD));
            // Other items match neither branch and get no extra lines.
            tooltip.add(Component.translatable("item.eternal_core_starter.eternal_portable_core.tooltip").withStyle(net.minecraft.ChatFormatting.GRAY));
        }
    }
}
