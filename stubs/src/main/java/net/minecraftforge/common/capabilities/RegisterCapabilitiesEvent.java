// Stand-in for Forge's RegisterCapabilitiesEvent (stubs/, not the real Forge).
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
}
