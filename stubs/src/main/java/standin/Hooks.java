// Stand-in host: calls the game classes make into the loader.
package standin;

import net.minecraft.world.entity.Entity;

public class Hooks {
    /** Called last in Entity's constructor: attaches the capabilities listeners give (AttachCapabilitiesEvent<Entity>). */
    public static void onEntityCreated(Entity entity) {
        entity.gatherCapabilities();
    }
}
