/*
 * Capability provider that owns one EntityBleed. getCapability hands it out only for the
 * ENTITY_BLEED key. serializeNBT and deserializeNBT pass its state through a CompoundTag using
 * EntityBleed's save and load methods.
 */
package valriren.berserksandbosses.Entity.effects.bleed;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gives an entity one EntityBleed, saved and loaded with the entity.
 */
public class EntityBleedProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * The token's type argument selects the capability. Forge fills this instance once the
     * capability is registered, so it cannot be used before that.
     */
    public static final Capability<EntityBleed> ENTITY_BLEED = CapabilityManager.get(new CapabilityToken<>() {});

    private final EntityBleed bleed = new EntityBleed();
    /**
     * One LazyOptional is created and reused, so every caller gets the same EntityBleed.
     */
    private final LazyOptional<EntityBleed> optional = LazyOptional.of(() -> bleed);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Compares by reference against the single capability instance. Any other capability gets
        // an empty optional, and side is never consulted.
        return cap == ENTITY_BLEED ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // A new tag is filled on every save, so whatever EntityBleed writes is all that gets
        // stored.
        bleed.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        bleed.loadNBTData(nbt);
    }
}
