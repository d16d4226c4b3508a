// Stand-in for Minecraft's Path (stubs/, not the real game): a straight line to its end node.
package net.minecraft.world.level.pathfinder;

import java.util.List;

public class Path {
    private final List<Node> nodes;
    private final int accuracy;
    private int nextNodeIndex;

    /** A path whose end is already within reach starts done. */
    public Path(List<Node> nodes, int accuracy, boolean reached) {
        this.nodes = nodes; this.accuracy = accuracy;
        this.nextNodeIndex = reached ? nodes.size() : 0;
    }

    public boolean m_77392_() { return nextNodeIndex >= nodes.size(); }
    public void m_77374_() { nextNodeIndex++; }
    public Node m_77401_() { return nodes.get(nextNodeIndex); }
    public int accuracy() { return accuracy; }
}
