/*
 * Abstract monster base that drives a ServerBossEvent bar from the entity's own state. The
 * constructor builds the bar from m_5446_() and a color chosen by the subclass. m_8024_ feeds the
 * bar the ratio m_21223_() / m_21233_(), the name hooks retitle it, and m_6457_ / m_6452_ add and
 * remove each player passed to them. Subclasses must supply m_5825_ and m_6336_.
 */
package valriren.berserksandbosses.Entity.mobs;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public abstract class BossEntity extends Monster {

    protected final ServerBossEvent bossEvent;

    public BossEntity(EntityType<? extends Monster> type, Level level, BossEvent.BossBarColor color) {
        super(type, level);
        // m_7003_ returns the wider BossEvent type, so the cast restores ServerBossEvent for the
        // final field.
        this.bossEvent = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), color, BossEvent.BossBarOverlay.NOTCHED_10).m_7003_(true);
        this.f_21364_ = 300;
    }

    protected void m_8024_() {
        // With 75 over 300 the bar receives 0.25, and it is set before the parent step runs.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        super.m_8024_();
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // The bar is retitled after loading only when m_8077_() holds; otherwise it keeps the
        // title given in the constructor.
        if (this.m_8077_()) {
            this.bossEvent.m_6456_(this.m_5446_());
        }

    }

    public void m_6593_(@Nullable Component pName) {
        super.m_6593_(pName);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    public abstract boolean m_5825_();

    protected boolean m_6149_() {
        return true;
    }

    public boolean m_6094_() {
        return false;
    }

    public abstract MobType m_6336_();

    protected boolean m_7341_(Entity pEntity) {
        return false;
    }

    public void m_6457_(ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        this.bossEvent.m_6543_(pPlayer);
    }

    public void m_6452_(ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }
}
