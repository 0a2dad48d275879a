// Stand-in for the game's ServerPlayer: a menu it opens is shown on the one client at once.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(String name, ServerLevel level) {
        super(name, level);
    }

    @Override
    public void openMenu(SimpleMenuProvider provider) {
        super.openMenu(provider);
        Minecraft.getInstance().setScreen(new ContainerScreen(containerMenu));
    }
}
