/*
 * Defines an item that spawns a TectonicColossus1 where it is used on a block, spends one
 * durability per use and shows a translated tooltip line. All spawning happens in m_6225_ and only
 * when m_5776_() is false; otherwise the use returns FAIL.
 */
package valriren.berserksandbosses.Item;

import valriren.berserksandbosses.Entity.mobs.TectonicColossus1;
import valriren.berserksandbosses.Registry.EntityRegistry;

import java.util.List;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TectonicMedallionItem extends Item {
    public TectonicMedallionItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The parent tooltip method is not called, so this translation key's line is the only one
        // this override adds.
        pTooltipComponents.add(new TranslatableComponent("tooltip.berserksandbosses.tectonic_medallion"));
    }

    @NotNull
    @Override
    public InteractionResult m_6225_(@NotNull UseOnContext pContext) {
        if (!pContext.m_43725_().m_5776_()) {
            Vec3 position = pContext.m_43720_();
            // Objects.requireNonNull throws NullPointerException if m_43723_() returns null,
            // before the boss is created. The break callback passes m_43724_() to m_21190_.
            pContext.m_43722_().m_41622_(1, Objects.requireNonNull(pContext.m_43723_()), entity -> entity.m_21190_(pContext.m_43724_()));
            TectonicColossus1 boss = new TectonicColossus1(EntityRegistry.TECTONIC_COLOSSUS_1.get(), pContext.m_43725_());
            boss.m_146884_(position);
            // The boss is positioned at m_43720_() before m_7967_ adds it to the level.
            pContext.m_43725_().m_7967_(boss);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }
}
