// Stand-in for Minecraft's ModelPart (stubs/, not the real game): a posed part with boxes and children; rendering is recorded.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import standin.Recorder;

public final class ModelPart {
    /** One box; only the count of a part's boxes is read. */
    public record Cube() {
    }

    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
    private final String name;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, List<Cube> cubes, Map<String, ModelPart> children) {
        this.name = name;
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String child) {
        ModelPart part = children.get(child);
        if (part == null) throw new NoSuchElementException("Can't find part " + child);
        return part;
    }

    /** Host-side: applies a pose to the part's position and rotation. */
    public void loadPose(PartPose pose) {
        f_104200_ = pose.f_171405_; f_104201_ = pose.f_171406_; f_104202_ = pose.f_171407_;
        f_104203_ = pose.f_171408_; f_104204_ = pose.f_171409_; f_104205_ = pose.f_171410_;
    }

    /** Draws the part and its children when visible: each drawn part is recorded with its pose. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.m_85836_();
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        Recorder.record("part " + name + " cubes " + cubes.size() + " rot " + f_104203_ + " " + f_104204_ + " " + f_104205_
                + " " + poseStack.m_85850_());
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }
}
