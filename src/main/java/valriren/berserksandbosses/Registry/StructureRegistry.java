/*
 * Registers two structure features, ancient_bunker and ancient_command_post, under the
 * "berserksandbosses" namespace through a Forge deferred register. Each constructor is passed as a
 * supplier, so no feature is built until Forge fires the structure feature registry event for this
 * register.
 */
package valriren.berserksandbosses.Registry;

import valriren.berserksandbosses.world.structures.AncientBunker;
import valriren.berserksandbosses.world.structures.AncientCommandPost;

import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class StructureRegistry {
    public static final DeferredRegister<StructureFeature<?>> DEFERRED_REGISTRY_STRUCTURE = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, "berserksandbosses");

    public static final RegistryObject<StructureFeature<?>> ANCIENT_BUNKER = DEFERRED_REGISTRY_STRUCTURE.register("ancient_bunker", AncientBunker::new);
    public static final RegistryObject<StructureFeature<?>> ANCIENT_COMMAND_POST = DEFERRED_REGISTRY_STRUCTURE.register("ancient_command_post", AncientCommandPost::new);
}
