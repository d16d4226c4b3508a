// Stand-in for Minecraft's DefaultAttributes (stubs/, not the real game).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    /**
     * The map is mutable, so put replaces any earlier supplier for a type, while the game builds
     * its table once as a fixed immutable map.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        put(EntityType.f_20532_, Player.m_36340_().m_22265_());
        put(EntityType.f_147039_, mob(14.0, 1.0, 2.0).m_22265_());
        put(EntityType.f_20482_, mob(20.0, 0.175, 2.0).m_22268_(Attributes.f_22277_, 16.0).m_22265_());
        put(EntityType.f_20509_, mob(20.0, 0.7, 2.0).m_22265_());
        put(EntityType.f_20526_, mob(20.0, 0.7, 2.0).m_22265_());
        put(EntityType.f_20458_, mob(20.0, 0.23, 3.0).m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22284_, 2.0).m_22266_(Attributes.f_22287_).m_22265_());
        put(EntityType.f_20553_, mob(10.0, 0.3, 3.0).m_22265_());
        put(EntityType.f_20558_, mob(20.0, 0.25, 2.0).m_22265_());
        put(EntityType.f_20566_, mob(40.0, 0.3, 7.0).m_22268_(Attributes.f_22277_, 64.0).m_22265_());
        put(EntityType.f_20568_, mob(24.0, 0.5, 2.0).m_22268_(Attributes.f_22277_, 12.0).m_22265_());
        put(EntityType.f_20457_, AbstractHorse.m_30627_().m_22265_());
        put(EntityType.f_20460_, mob(100.0, 0.25, 15.0).m_22268_(Attributes.f_22278_, 1.0).m_22265_());
        put(EntityType.f_20505_, mob(10.0, 0.3, 3.0).m_22265_());
        put(EntityType.f_20511_, mob(16.0, 0.35, 5.0).m_22265_());
        put(EntityType.f_20490_, mob(30.0, 0.25, 2.0).m_22265_());
        put(EntityType.f_20492_, mob(20.0, 0.5, 2.0).m_22268_(Attributes.f_22277_, 48.0).m_22265_());
        put(EntityType.f_20531_, mob(20.0, 0.23, 5.0).m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22284_, 2.0).m_22268_(Attributes.f_22287_, 0.0).m_22265_());
    }

    private static AttributeSupplier.Builder mob(double health, double speed, double damage) {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22279_, speed).m_22268_(Attributes.f_22281_, damage);
    }

    /**
     * A type not listed here gives null, while the game's table holds every vanilla living entity
     * type.
     */
    public static AttributeSupplier m_22297_(EntityType<?> type) { return SUPPLIERS.get(type); }

    // Host-side: the attribute creation event stores each supplier here.
    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
