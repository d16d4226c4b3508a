// Stand-in for Minecraft's ClientLevel (stubs/, not the real game): a client-side level (f_46443_ true).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
