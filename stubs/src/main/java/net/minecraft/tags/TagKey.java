// Stand-in for Minecraft's TagKey (stubs/, not the real game): a named set of values.
package net.minecraft.tags;

import java.util.Set;

import com.google.common.collect.Sets;

import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private final ResourceLocation location;
    private final Set<T> members = Sets.newIdentityHashSet();

    TagKey(ResourceLocation location) {
        this.location = location;
    }

    /** Host: puts a value in this tag (a data pack's tag file would). */

    /** Host: whether the value is in this tag; BlockState.m_204336_ asks this. */
    public boolean contains(T value) {
        return members.contains(value);
    }

    @Override
    public String toString() {
        return "TagKey[" + location + "]";
    }
}
