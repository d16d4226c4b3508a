// Stand-in for Forge's CapabilityProvider, the host-side holder of an object's capabilities (stubs/, not the real Forge).
package net.minecraftforge.common.capabilities;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    private Map<ResourceLocation, ICapabilityProvider> caps;
    private boolean valid = true;

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    /** Posts AttachCapabilitiesEvent for this object and keeps what the listeners attached. */
    @SuppressWarnings("unchecked")
    public final void gatherCapabilities() {
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (valid && caps != null) {
            for (ICapabilityProvider p : caps.values()) {
                LazyOptional<T> r = p.getCapability(cap, side);
                if (r.isPresent()) return r;
            }
        }
        return LazyOptional.empty();
    }

    /** Called when the object is removed: its capabilities answer empty until revived. */
    public void invalidateCaps() {
        valid = false;
    }

    public void reviveCaps() {
        valid = true;
    }

    /** Each serializable capability's tag under its key (saved by the entity as "ForgeCaps"). */
    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        if (caps != null) caps.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.m_128365_(key.toString(), s.serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeCaps(CompoundTag tag) {
        if (caps != null) caps.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s && tag.m_128441_(key.toString()))
                ((INBTSerializable<Tag>) s).deserializeNBT(tag.m_128423_(key.toString()));
        });
    }
}
