// Stand-in for the game's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public class Registries {
    public static final Identifier CREATIVE_MODE_TAB = Identifier.withDefaultNamespace("creative_mode_tab");
}
