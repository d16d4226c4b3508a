// Stand-in for Minecraft's DamageSource (stubs/, not the real game).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
    public static final DamageSource f_19307_ = new DamageSource("onFire");
    public static final DamageSource f_19308_ = new DamageSource("lava");
    public static final DamageSource f_19315_ = new DamageSource("fall");
    public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
    public static final DamageSource f_19319_ = new DamageSource("magic").magic();
    public static final DamageSource f_19320_ = new DamageSource("wither");
    public static final DamageSource f_146701_ = new DamageSource("freeze");

    public final String f_19326_;
    @Nullable private final Entity direct;
    @Nullable private final Entity owner;
    /**
     * Only magic and explosion flags exist here; Minecraft's sources also carry fire, projectile,
     * armour-bypass and other flags.
     */
    private boolean magic, explosion;

    public DamageSource(String msgId) { this(msgId, null, null); }

    private DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity owner) {
        this.f_19326_ = msgId; this.direct = direct; this.owner = owner;
    }

    private DamageSource magic() { magic = true; return this; }

    public static DamageSource m_19370_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public static DamageSource m_19344_(Player player) { return new DamageSource("player", player, player); }
    public static DamageSource m_19361_(Entity projectile, @Nullable Entity thrower) { return new DamageSource("thrown", projectile, thrower); }
    public static DamageSource m_19335_(Entity entity) { DamageSource s = new DamageSource("thorns", entity, entity); s.magic = true; return s; }

    @Nullable public Entity m_7640_() { return direct; }
    @Nullable public Entity m_7639_() { return owner; }
    public boolean m_19387_() { return magic; }
    /**
     * Always false here, since nothing sets the flag; Minecraft's explosion sources return true.
     */
    public boolean m_19372_() { return explosion; }
    @Override public String toString() { return "DamageSource(" + f_19326_ + ")"; }
}
