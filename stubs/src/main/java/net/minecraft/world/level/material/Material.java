// Stand-in for Minecraft's Material (stubs/, not the real game).
package net.minecraft.world.level.material;

public final class Material {
    /** AIR */
    public static final Material f_76296_ = new Material(false, false);
    /** WATER */
    public static final Material f_76305_ = new Material(true, false);
    /** LAVA */
    public static final Material f_76307_ = new Material(true, false);
    /** FIRE */
    public static final Material f_76309_ = new Material(false, false);
    /** CLAY */
    public static final Material f_76313_ = new Material(false, true);
    /** DIRT */
    public static final Material f_76314_ = new Material(false, true);
    /** GRASS */
    public static final Material f_76315_ = new Material(false, true);
    /** STONE */
    public static final Material f_76278_ = new Material(false, true);

    private final boolean solid;

    /**
     * liquid is ignored in this stub, unlike Minecraft's Material, which reports it through
     * isLiquid.
     */
    public Material(boolean liquid, boolean solid) {
        this.solid = solid;
    }

    public boolean m_76333_() { return solid; }
}
