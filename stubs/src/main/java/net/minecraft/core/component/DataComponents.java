// Stand-in for the game's DataComponents.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;

public class DataComponents {
    public static final Identifier UNBREAKABLE = Identifier.withDefaultNamespace("unbreakable");
}
