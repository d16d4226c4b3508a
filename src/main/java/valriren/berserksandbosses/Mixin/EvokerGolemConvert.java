/*
 * Mixin into the evoker's attack spell goal that runs at the start of each spell cast. It finds
 * IronGolem entities near the casting evoker and replaces the first one with a new CalamityGolem.
 */
package valriren.berserksandbosses.Mixin;

import valriren.berserksandbosses.Entity.mobs.CalamityGolem;
import valriren.berserksandbosses.Registry.EntityRegistry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.entity.monster.Evoker$EvokerAttackSpellGoal")
public class EvokerGolemConvert {

    @Inject(at = @At("HEAD"), method = "performSpellCasting")
    protected void convertGolem (CallbackInfo ci) {
        try {
            // The mixin's this is the goal instance at runtime, so the cast through the named
            // class lets reflection read that goal's own declared fields.
            Class<?> clazz = Class.forName("net.minecraft.world.entity.monster.Evoker$EvokerAttackSpellGoal");
            Object goal = clazz.cast(this);
            // the inner goal class keeps its owning Evoker in the synthetic outer-instance field,
            // found by its type since its name is remapped outside a development run
            Evoker evoker = (Evoker)Arrays.stream(goal.getClass().getDeclaredFields()).filter(f -> f.getType() == Evoker.class).findFirst().orElseThrow().get(goal);
            List<IronGolem> entities = evoker.m_183503_().m_45976_(IronGolem.class, AABB.m_165882_(evoker.m_20182_(), 10.0d, 10.0d, 10.0d));
            // Only the first golem in the list is converted per cast, and any others in range stay
            // as they are.
            if (entities.size() > 0) {
                CalamityGolem entityToSpawn = new CalamityGolem(EntityRegistry.CALAMITY_GOLEM.get(), evoker.m_183503_());
                // The new golem takes the old golem's m_20182_ value before m_146870_ is called on
                // the old one, then is added to the evoker's level.
                entityToSpawn.m_146884_(entities.get(0).m_20182_());
                entities.get(0).m_146870_();
                evoker.m_183503_().m_7967_(entityToSpawn);
            }
        } catch (Exception e) {
            // Any failure in the lookup or reflection is printed and swallowed. The injection
            // never cancels, so the original spell still runs.
            System.out.println(e.toString());
        }
    }
}
