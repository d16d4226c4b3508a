// Stand-in host: initialises the vanilla holder classes, which register their constants in ForgeRegistries.
package standin;

public class Bootstrap {
    private static final String[] HOLDERS = {
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.world.item.alchemy.Potions", "net.minecraft.world.item.enchantment.Enchantments",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.entity.ai.attributes.Attributes"};

    public static void init() {
        for (String name : HOLDERS) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing vanilla holder " + name, e);
            }
        }
    }
}
