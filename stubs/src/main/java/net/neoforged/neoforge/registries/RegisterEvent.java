// Stand-in for NeoForge's RegisterEvent: posted by the host on the mod bus to bind every holder.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
