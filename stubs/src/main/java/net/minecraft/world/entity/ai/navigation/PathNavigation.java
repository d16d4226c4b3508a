// Stand-in for Minecraft's PathNavigation (stubs/, not the real game): paths are straight lines to their end.
package net.minecraft.world.entity.ai.navigation;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    @Nullable protected Path f_26496_;
    protected double f_26497_;

    public PathNavigation(Mob mob, Level level) { this.f_26494_ = mob; }

    @Nullable
    public Path m_7864_(BlockPos pos, int accuracy) {
        // The game runs a pathfinder; this stub makes a one-node path straight to the block and
        // never checks that it can be reached.
        return new Path(List.of(new Node(pos.m_123341_(), pos.m_123342_(), pos.m_123343_())), accuracy, reached(pos, accuracy));
    }

    @Nullable
    public Path m_6570_(Entity entity, int accuracy) { return m_7864_(entity.m_142538_(), accuracy); }

    public boolean m_26519_(double x, double y, double z, double speed) { return m_26536_(m_7864_(new BlockPos(x, y, z), 1), speed); }

    public boolean m_5624_(Entity entity, double speed) { return m_26536_(m_6570_(entity, 1), speed); }

    public boolean m_26536_(@Nullable Path path, double speed) {
        f_26496_ = path;
        if (m_26571_()) return false;
        f_26497_ = speed;
        return true;
    }

    public boolean m_26571_() { return f_26496_ == null || f_26496_.m_77392_(); }

    public void m_26573_() { f_26496_ = null; }

    public void m_26517_(double speed) { f_26497_ = speed; }

    /** Marks reached nodes and hands the next one to the move control. */
    public void m_7638_() {
        if (m_26571_()) return;
        // The game also detects being stuck and times out; here the mob just steps to the next
        // node.
        Node node = f_26496_.m_77401_();
        BlockPos pos = new BlockPos(node.f_77271_, node.f_77272_, node.f_77273_);
        if (reached(pos, f_26496_.accuracy())) { f_26496_.m_77374_(); return; }
        f_26494_.m_21566_().m_6849_(node.f_77271_ + 0.5D, node.f_77272_, node.f_77273_ + 0.5D, f_26497_);
    }

    /** Within accuracy + 0.5 blocks of the block's centre across, and within max(1, accuracy) up or down. */
    protected boolean reached(BlockPos pos, int accuracy) {
        double dx = pos.m_123341_() + 0.5D - f_26494_.m_20185_(), dz = pos.m_123343_() + 0.5D - f_26494_.m_20189_();
        double r = accuracy + 0.5D;
        return dx * dx + dz * dz <= r * r && Math.abs(pos.m_123342_() - f_26494_.m_20186_()) <= Math.max(1, accuracy);
    }
}
