// Stand-in for Minecraft's BlockState (stubs/, not the real game): an immutable map of property values of one block.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    /** The block seen as BlockBehaviour, whose package-private values this class reads. */
    private BlockBehaviour base() { return owner; }

    public boolean m_60713_(Block block) { return owner == block; }

    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(owner); }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        @SuppressWarnings("unchecked") T t = (T) v;
        return t;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(property, value);
        return owner.m_49965_().get(next);
    }

    public Material m_60767_() { return base().material; }

    /** isAir */
    public boolean m_60795_() { return base().material == Material.f_76296_; }

    /** getLightEmission */
    public int m_60791_() { return base().lightEmission.applyAsInt(this); }

    /** getDestroySpeed: the block's hardness. */
    public float m_60800_(BlockGetter level, BlockPos pos) { return base().hardness; }

    /** requiresCorrectToolForDrops */
    public boolean m_60834_() { return base().requiresTool; }

    public FluidState m_60819_() { return owner.m_5888_(this); }

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    /** isValidSpawn: a solid block. */
    public boolean m_60643_(BlockGetter level, BlockPos pos, EntityType<?> type) {
        // This stub allows a spawn on any solid material, unlike Minecraft, whose default checks
        // that the block's top face is sturdy and its light emission is below 14.
        return base().material.m_76333_();
    }

    /** Forge: friction of the block. */
    public float getFriction(LevelReader level, BlockPos pos, Entity entity) { return base().friction; }

    /**
     * Values print as a Map, in braces with ", " between entries, unlike Minecraft, which prints
     * them as name=value pairs in square brackets joined by commas.
     */
    @Override
    public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
