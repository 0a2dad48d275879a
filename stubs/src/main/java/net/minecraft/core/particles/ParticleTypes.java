// Stand-in for the game's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
    public static final Identifier CHERRY_LEAVES = Identifier.withDefaultNamespace("cherry_leaves");
}
