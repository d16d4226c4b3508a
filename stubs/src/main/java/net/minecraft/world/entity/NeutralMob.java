// Stand-in for Minecraft's NeutralMob (stubs/, not the real game).
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public interface NeutralMob {
    int m_6784_();
    void m_7870_(int time);
    @Nullable UUID m_6120_();
    void m_6925_(@Nullable UUID target);
    void m_6825_();
    @Nullable LivingEntity m_5448_();
    void m_6710_(@Nullable LivingEntity target);
    void m_6703_(@Nullable LivingEntity attacker);
    boolean m_6779_(LivingEntity target);

    default boolean m_21660_() { return m_6784_() > 0; }

    /**
     * Matches only the stored anger target's UUID, while the game's method also counts any player
     * when the universal-anger game rule makes this mob angry at all players.
     */
    default boolean m_21674_(LivingEntity entity) {
        return m_6779_(entity) && entity.m_142081_().equals(m_6120_());
    }

    // Keeps the anger target in step with the current target and counts the anger time down.
    default void m_21666_(ServerLevel level, boolean keepWhileTargetingPlayer) {
        LivingEntity target = m_5448_();
        UUID angerTarget = m_6120_();
        if ((target == null || target.m_21224_()) && angerTarget != null && level.m_8791_(angerTarget) instanceof Mob) {
            m_21662_();
            return;
        }
        if (target != null && !Objects.equals(angerTarget, target.m_142081_())) {
            m_6925_(target.m_142081_());
            m_6825_();
        }
        if (m_6784_() > 0 && (target == null || !(target instanceof Player) || !keepWhileTargetingPlayer)) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) m_21662_();
        }
    }

    default void m_21662_() {
        m_6703_(null);
        m_6925_(null);
        m_6710_(null);
        m_7870_(0);
    }
}
