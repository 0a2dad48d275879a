// Stand-in for the game's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

/**
 * A plain Identifier here, unlike the game's ResourceKey.
 */
public class CreativeModeTabs {
    public static final Identifier COMBAT = Identifier.withDefaultNamespace("combat");
}
