/*
 * Draws a small ender chest button at an offset from the inventory screen's top-left corner and
 * turns left clicks on it into a call to OpenEnderChestPacket.sendToServer. render and
 * mouseClicked each recompute the same rectangle from the screen's current position, so their
 * offsets must stay in step. No state is kept between frames, and hover is derived on each call
 * from the mouse position.
 */
package com.lorvonor.eternal.client.gui;

import com.lorvonor.eternal.Eternal;
import com.lorvonor.eternal.network.OpenEnderChestPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * 在背包界面中添加末影箱按钮
 */
public class EnderChestButton {
    private static final Identifier WIDGETS_TEXTURE = Identifier.withDefaultNamespace("textures/gui/widgets.png");
    private static final int BUTTON_WIDTH = 10;
    private static final int BUTTON_HEIGHT = 9;
    
    /**
     * 在背包界面渲染后绘制按钮
     */
    public static void render(InventoryScreen screen, GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) {
            return;
        }
        
        // 计算按钮位置
        int buttonX = screen.getGuiLeft() + 119;
        // For example, guiLeft 100 and guiTop 50 place the button at (219, 56), covering x 219 to
        // 228 and y 56 to 64, because the right and bottom edges are exclusive.
        int buttonY = screen.getGuiTop() + 6;

        // 检查是否悬停
        boolean isHovered = mouseX >= buttonX && mouseX < buttonX + BUTTON_WIDTH &&
                mouseY >= buttonY && mouseY < buttonY + BUTTON_HEIGHT;
        
        // Hovered and normal states read different rows of the widget texture in the same left
        // column.
        int textureV = isHovered ? 86 : 66;
        
        // 绘制背景
        guiGraphics.blit(
            RenderPipelines.GUI_TEXTURED,
            WIDGETS_TEXTURE,
            buttonX, buttonY,
            0.0F, textureV,
            BUTTON_WIDTH, BUTTON_HEIGHT,
        256, 256);

        // 绘制末影箱图标（简单的箱子形状）
        drawEnderChestIcon(guiGraphics, buttonX + 1, buttonY + 1, isHovered);
        
        // 绘制提示文字
        if (isHovered) {
            // The tooltip is queued for the next frame only, so it has to be set again on every
            // render while the mouse hovers.
            guiGraphics.setTooltipForNextFrame(mc.font, Component.translatable("container.enderchest"), mouseX, mouseY);
        }
    }
    
    /**
     * 绘制末影箱图标
     */
    private static void drawEnderChestIcon(GuiGraphicsExtractor guiGraphics, int x, int y, boolean isHovered) {
        // 箱子主体（紫色）
        int colorMain = isHovered ? 0xFF9B59B6 : 0xFF8E44AD;
        // Each colour has a brighter hovered variant, and all of them are fully opaque ARGB
        // values.
        int colorDark = isHovered ? 0xFF6C3483 : 0xFF5B2C6F;
        int colorLight = isHovered ? 0xFFBB8FCE : 0xFFA569BD;
        
        // 绘制箱子主体（3D效果）
        // 箱体
        guiGraphics.fill(x, y + 2, x + 8, y + 8, colorMain);
        // 上盖
        guiGraphics.fill(x, y, x + 8, y + 3, colorMain);
        // 前面板边缘
        guiGraphics.fill(x, y + 2, x + 8, y + 3, colorDark);
        // 底部阴影
        guiGraphics.fill(x, y + 6, x + 8, y + 8, colorDark);
        // Later fills overwrite earlier ones where they overlap, so this dark left column covers
        // the body and lid colour at x.
        guiGraphics.fill(x, y, x + 1, y + 8, colorDark);
        // 右侧高光
        guiGraphics.fill(x + 7, y, x + 8, y + 8, colorLight);
        
        // 锁扣（黄色）
        guiGraphics.fill(x + 3, y + 3, x + 5, y + 5, 0xFFD4AF37);
    }
    
    /**
     * 处理按钮点击
     */
    public static boolean mouseClicked(InventoryScreen screen, double mouseX, double mouseY, int button) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) {
            return false;
        }
        
        // 计算按钮位置
        int buttonX = screen.getGuiLeft() + 119;
        int buttonY = screen.getGuiTop() + 6;
        
        // Only the left button (0) inside the same rectangle that render uses counts, and
        // returning true makes the caller cancel the click.
        if (mouseX >= buttonX && mouseX < buttonX + BUTTON_WIDTH &&
            mouseY >= buttonY && mouseY < buttonY + BUTTON_HEIGHT && button == 0) {
            Eternal.LOGGER.info("玩家点击了末影箱按钮，发送网络包...");
            // 发送网络包到服务端
            OpenEnderChestPacket.sendToServer();
            return true;
        }
        
        // Misses and other mouse buttons return false, so the screen handles the click as usual.
        return false;
    }
}
