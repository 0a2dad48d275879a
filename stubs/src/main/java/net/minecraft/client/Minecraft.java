// Stand-in for the game's Minecraft client: one player, one level, one screen in a 427x240 window.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public Level level;
    public final Font font = new Font();
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the game, a null screen throws here, and Opening listeners cannot cancel or replace
     * the screen.
     */
    public void setScreen(Screen screen) {
        NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(this.screen, screen));
        this.screen = screen;
        screen.width = 427;
        screen.height = 240;
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }
}
