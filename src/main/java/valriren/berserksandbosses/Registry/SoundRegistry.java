/*
 * Turns each sound name into a deferred SoundEvent through registerSoundEvent, so the fields below
 * are handles that resolve only after the register is filled.
 */
package valriren.berserksandbosses.Registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    /**
     * Each id is also a key in assets/berserksandbosses/sounds.json.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "berserksandbosses");

    /**
     * Capybara names use ambient while the other mobs use ambience. Each string must match its
     * sounds.json key exactly, so renaming one here alone breaks that sound.
     */
    public static final RegistryObject<SoundEvent> CAPYBARA_AMBIENT = registerSoundEvent("capybara_ambient");
    public static final RegistryObject<SoundEvent> CAPYBARA_HURT = registerSoundEvent("capybara_hurt");
    public static final RegistryObject<SoundEvent> CAPYBARA_DEATH = registerSoundEvent("capybara_death");
    public static final RegistryObject<SoundEvent> CRIMPA_AMBIENCE = registerSoundEvent("crimpa_ambience");
    public static final RegistryObject<SoundEvent> CRIMPA_HURT = registerSoundEvent("crimpa_hurt");
    public static final RegistryObject<SoundEvent> CRIMPA_DEATH = registerSoundEvent("crimpa_death");
    public static final RegistryObject<SoundEvent> WARPA_AMBIENCE = registerSoundEvent("warpa_ambience");
    public static final RegistryObject<SoundEvent> WARPA_HURT = registerSoundEvent("warpa_hurt");
    public static final RegistryObject<SoundEvent> WARPA_DEATH = registerSoundEvent("warpa_death");
    /**
     * Normpa, blizzpa and crimsader have only an ambience entry, with no hurt or death sound.
     */
    public static final RegistryObject<SoundEvent> NORMPA_AMBIENCE = registerSoundEvent("normpa_ambience");
    public static final RegistryObject<SoundEvent> BLIZZPA_AMBIENCE = registerSoundEvent("blizzpa_ambience");
    public static final RegistryObject<SoundEvent> CRIMSADER_AMBIENCE = registerSoundEvent("crimsader_ambience");
    public static final RegistryObject<SoundEvent> COLOSSUS_MUSIC = registerSoundEvent("colossus_music");

    /**
     * The location reuses the register key, so capybara_hurt becomes
     * berserksandbosses:capybara_hurt as both registry id and sound id.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("berserksandbosses", name)));
    }
}
