// Stand-in for Minecraft's ParticleTypes (stubs/, not the real game): the particle types the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_123745_ = new SimpleParticleType("soul_fire_flame");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("poof");
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("large_smoke");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("squid_ink");
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
}
