// Stand-in for Forge's Event base class (stubs/, not the real Forge).
package net.minecraftforge.eventbus.api;

public class Event {
}
