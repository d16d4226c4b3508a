// Stand-in for Minecraft's AttributeInstance (stubs/, not the real game).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    // source -> {amount, 1 if it multiplies the total}
    private final Map<Object, double[]> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public double m_22115_() { return baseValue; }
    public void m_22100_(double value) { baseValue = value; }

    // Host-side modifier slots (an effect's change to this attribute), keyed by their source.
    public void setModifier(Object source, double amount, boolean multiplyTotal) { modifiers.put(source, new double[]{amount, multiplyTotal ? 1 : 0}); }
    public void removeModifier(Object source) { modifiers.remove(source); }

    public double m_22135_() {
        double value = baseValue;
        for (double[] m : modifiers.values()) if (m[1] == 0) value += m[0];
        for (double[] m : modifiers.values()) if (m[1] == 1) value *= 1.0 + m[0];
        return attribute.m_6740_(value);
    }
}
