/*
 * Builds a Forge common config spec with five options in one section: whether the Pitchful can
 * spawn, how many ticks it must be out of light first, the phantom drop-off height, the bleed
 * buildup limit and a weapon drop chance. The static block assigns every ConfigValue before
 * calling build(), so SPEC is complete as soon as the class loads.
 */
package valriren.berserksandbosses.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModCommonConfig {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CAN_PITCHFUL_SPAWN;
    public static final ForgeConfigSpec.ConfigValue<Integer> TIME_BEFORE_SPAWN;
    public static final ForgeConfigSpec.ConfigValue<Integer> BERSERK_PHANTOM_DROP_HEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Integer> MAX_BLEED_BUILDUP;
    public static final ForgeConfigSpec.ConfigValue<Double> GRAND_MARIUM_DROP_CHANCE;

    static {
        BUILDER.push("Config for Berserks and Bosses");

        // The config file stores this boolean under the key "Spawnrate", not under the field name.
        CAN_PITCHFUL_SPAWN = BUILDER.comment("Can the Pitchful spawn").define("Spawnrate", true);

        TIME_BEFORE_SPAWN = BUILDER.comment("Time in ticks out of light before Pitchful spawns").define("Ticks before Pitchful spawn", 200);

        BERSERK_PHANTOM_DROP_HEIGHT = BUILDER.comment("Height over pickup point to drop the player off at").define("Berserk Phantom drop height", 18);

        MAX_BLEED_BUILDUP = BUILDER.comment("Max bleed buildup at which the entity takes damage").define("Max bleed buildup before damage", 600);

        // The default, 0.01, means a 1 percent drop chance.
        GRAND_MARIUM_DROP_CHANCE = BUILDER.comment("Drop chance for the weapon Grand Marium where 1 = 100% and 0.01 is 1%").define("Drop chance", 0.01);

        // pop() closes the section opened by push(). Any option defined after this line would fall
        // outside that section.
        BUILDER.pop();

        // build() must come after every define call. An option defined after it would not be part
        // of SPEC.
        SPEC = BUILDER.build();
    }
}
