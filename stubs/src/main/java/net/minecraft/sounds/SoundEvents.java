// Stand-in for Minecraft's SoundEvents (stubs/, not the real game): the vanilla sounds the mod names, each registered.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11689_ = register("ambient.cave");
    public static final SoundEvent f_11835_ = register("entity.creeper.death");
    public static final SoundEvent f_11836_ = register("entity.creeper.hurt");
    public static final SoundEvent f_11837_ = register("entity.creeper.primed");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_12057_ = register("entity.iron_golem.attack");
    public static final SoundEvent f_12232_ = register("entity.phantom.swoop");
    public static final SoundEvent f_12553_ = register("entity.witch.throw");
    public static final SoundEvent f_12601_ = register("entity.zombie.attack_iron_door");

    static {
        // Sounds the mod looks up only by id in ForgeRegistries.SOUND_EVENTS.
        for (String id : new String[] {"entity.generic.hurt", "entity.generic.death", "entity.spider.ambient",
                "entity.spider.step", "entity.spider.hurt", "entity.spider.death", "entity.enderman.scream",
                "entity.enderman.hurt", "entity.enderman.death", "entity.wither.ambient", "entity.wither.death",
                "entity.wither_skeleton.hurt"}) {
            // Only the sounds named in this class are registered here, while Minecraft registers
            // every vanilla sound.
            register(id);
        }
    }

    private static SoundEvent register(String id) {
        SoundEvent sound = new SoundEvent(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(sound.m_11660_(), sound);
        return sound;
    }
}
