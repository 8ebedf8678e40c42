// Stand-in of NeoForge 21.1 for building and testing this mod without the game; not the real class.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
