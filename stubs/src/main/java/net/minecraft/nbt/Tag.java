// Stand-in for Minecraft's Tag (stubs/, not the real game): a value stored in a CompoundTag or ListTag.
package net.minecraft.nbt;

public interface Tag {
    /** copy */
    Tag m_6426_();
}
