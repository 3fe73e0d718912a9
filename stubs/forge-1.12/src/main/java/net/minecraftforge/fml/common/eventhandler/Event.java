// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Event: the base of posted events.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
