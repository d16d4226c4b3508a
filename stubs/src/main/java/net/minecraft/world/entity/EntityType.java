// Stand-in for Minecraft's EntityType (stubs/, not the real game).
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's EntityType, a type here keeps no mob category, tracking range or spawn rules,
 * only its factory, size, fire immunity and id.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Axolotl> f_147039_ = register("axolotl", Builder.m_20704_(Axolotl::new, MobCategory.UNDERGROUND_WATER_CREATURE).m_20699_(0.75F, 0.42F));
    public static final EntityType<Husk> f_20458_ = register("husk", Builder.m_20704_(Husk::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<ItemEntity> f_20461_ = register("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    public static final EntityType<Strider> f_20482_ = register("strider", Builder.m_20704_(Strider::new, MobCategory.CREATURE).m_20719_().m_20699_(0.9F, 1.7F));
    public static final EntityType<ThrownPotion> f_20486_ = register("potion", Builder.<ThrownPotion>m_20704_(ThrownPotion::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Phantom> f_20509_ = register("phantom", Builder.m_20704_(Phantom::new, MobCategory.MONSTER).m_20699_(0.9F, 0.5F));
    public static final EntityType<Slime> f_20526_ = register("slime", Builder.m_20704_(Slime::new, MobCategory.MONSTER).m_20699_(2.04F, 2.04F));
    public static final EntityType<Cat> f_20553_ = register("cat", Builder.m_20704_(Cat::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
    public static final EntityType<Creeper> f_20558_ = register("creeper", Builder.m_20704_(Creeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F));
    public static final EntityType<EnderMan> f_20566_ = register("enderman", Builder.m_20704_(EnderMan::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));
    public static final EntityType<Evoker> f_20568_ = register("evoker", Builder.m_20704_(Evoker::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Horse> f_20457_ = register("horse", Builder.m_20704_(Horse::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F));
    public static final EntityType<IronGolem> f_20460_ = register("iron_golem", Builder.m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
    public static final EntityType<Ocelot> f_20505_ = register("ocelot", Builder.m_20704_(Ocelot::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F));
    public static final EntityType<Piglin> f_20511_ = register("piglin", Builder.m_20704_(Piglin::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Turtle> f_20490_ = register("turtle", Builder.m_20704_(Turtle::new, MobCategory.CREATURE).m_20699_(1.2F, 0.4F));
    public static final EntityType<Villager> f_20492_ = register("villager", Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
    public static final EntityType<ZombifiedPiglin> f_20531_ = register("zombified_piglin", Builder.m_20704_(ZombifiedPiglin::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6F, 1.95F));
    // Players are never made from their type.
    public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final float width, height;
    private final boolean fireImmune;
    private final String builtId;

    public EntityType(EntityFactory<T> factory, float width, float height, boolean fireImmune, String builtId) {
        this.factory = factory; this.width = width; this.height = height;
        this.fireImmune = fireImmune; this.builtId = builtId;
    }

    private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(id);
        ForgeRegistries.ENTITIES.register(new ResourceLocation(id), type);
        return type;
    }

    @Nullable public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public boolean m_20672_() { return fireImmune; }
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }

    /**
     * A type missing from the registry falls back here to the id it was built with, unlike the
     * game, whose entity registry gives its default key instead.
     */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITIES.getKey(type);
        return key != null ? key : new ResourceLocation(type.builtId);
    }

    public String m_20675_() {
        ResourceLocation key = m_20613_(this);
        return "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
    }

    public static Optional<EntityType<?>> m_20637_(CompoundTag tag) {
        if (!tag.m_128441_("id")) return Optional.empty();
        return Optional.ofNullable(ForgeRegistries.ENTITIES.getValue(new ResourceLocation(tag.m_128461_("id"))));
    }

    // Builds an entity from a tag by its "id", loads the tag into it, and hands it to the function.
    @Nullable
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> then) {
        Optional<EntityType<?>> type = m_20637_(tag);
        if (type.isEmpty()) return null;
        Entity entity = type.get().m_20615_(level);
        if (entity == null) return null;
        entity.m_20258_(tag);
        entity = then.apply(entity);
        // Passengers are read here as a compound keyed "0", "1" and so on, stopping at the first
        // missing key, unlike the game, which stores them as a list tag.
        if (entity != null && tag.m_128441_("Passengers")) {
            CompoundTag passengers = tag.m_128469_("Passengers");
            for (int i = 0; passengers.m_128441_(String.valueOf(i)); i++) {
                Entity passenger = m_20645_(passengers.m_128469_(String.valueOf(i)), level, then);
                if (passenger != null) passenger.m_7998_(entity, true);
            }
        }
        return entity;
    }

    @Override public String toString() { return m_20613_(this).toString(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>((type, level) -> null); }

        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20719_() { this.fireImmune = true; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, fireImmune, id); }
    }
}
