// Stand-in for Minecraft's Villager (stubs/, not the real game).
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    @Nullable
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mate) { return (AgeableMob) this.m_6095_().m_20615_(level); }
}
