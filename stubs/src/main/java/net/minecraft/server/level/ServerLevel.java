// Stand-in for the game's ServerLevel: particles sent are counted and printed.
package net.minecraft.server.level;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public int particlesSent;

    public ServerLevel() {
        super(false);
    }

    public int sendParticles(Identifier type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particlesSent += count;
        System.out.printf("[particles] %d %s at %.1f %.1f %.1f%n", count, type, x, y, z);
        // The game returns how many players received the particles, not the count.
        return count;
    }
}
