// Stand-in for Blaze3D's PoseStack (stubs/, not the real game): a stack of translation and scale only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** One pose: translation (x, y, z) and scale (sx, sy, sz); host-side, read by tests. */
    public static final class Pose {
        public double x, y, z;
        public float sx = 1, sy = 1, sz = 1;

        Pose copy() {
            Pose p = new Pose();
            p.x = x; p.y = y; p.z = z; p.sx = sx; p.sy = sy; p.sz = sz;
            return p;
        }

        @Override
        public String toString() {
            return "pos " + x + " " + y + " " + z + " scale " + sx + " " + sy + " " + sz;
        }
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose());
    }

    public void m_85836_() {
        poses.push(poses.peek().copy());
    }

    public void m_85849_() {
        if (poses.size() == 1) throw new IllegalStateException("pose stack underflow");
        poses.pop();
    }

    public void m_85841_(float x, float y, float z) {
        Pose p = poses.peek();
        p.sx *= x; p.sy *= y; p.sz *= z;
    }

    public void m_85837_(double x, double y, double z) {
        Pose p = poses.peek();
        p.x += x * p.sx; p.y += y * p.sy; p.z += z * p.sz;
    }

    public Pose m_85850_() {
        return poses.peek();
    }
}
