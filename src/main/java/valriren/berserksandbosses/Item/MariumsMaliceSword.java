/*
 * Implements a sword with two lightning abilities. m_7579_ calls a bolt onto a struck target when
 * m_45527_ passes for the block above it. Releasing a use held at least 10 ticks (m_5551_) costs 3
 * durability, sets a cooldown for players whose m_7500_() is false, and arms the update_lightning
 * flag in the stack's tag. Each m_6883_ call then runs updateLightning, which steps the
 * lightning_status counter from 0 to 29. Through lightningCall and spawnLightning, that counter
 * fires one bolt at the player, then rings of radius 5 and 10. The two tag keys are the only state
 * these methods share.
 */
package valriren.berserksandbosses.Item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MariumsMaliceSword extends SwordItem {
    /**
     * update_lightning is a boolean that arms the sequence. lightning_status is the int counter
     * read by lightningStatus and advanced by updateLightning.
     */
    private static final String UPDATE_LIGHTNING = "update_lightning";
    private static final String LIGHTNING_STATUS = "lightning_status";

    public MariumsMaliceSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        if (pAttacker.f_19853_.m_45527_(new BlockPos(pTarget.m_20097_().m_7494_()))) {
            LightningBolt entity = new LightningBolt(EntityType.f_20465_, pAttacker.f_19853_);
            // Bolt damage is raised by the attacker's level of Enchantments.f_44981_, as returned
            // by EnchantmentHelper.m_44836_. At level 0 the bolt keeps LightningBolt's default
            // damage.
            entity.setDamage(entity.getDamage() + EnchantmentHelper.m_44836_(Enchantments.f_44981_, pAttacker));
            entity.m_146884_(pTarget.m_20182_());
            pAttacker.f_19853_.m_7967_(entity);
        }
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5551_(ItemStack stack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        // m_8105_ returns 6000, so pTimeCharged counts down from there. Released with 5990 left,
        // useTime is 10, the smallest value that triggers.
        int useTime = this.m_8105_(stack) - pTimeCharged;
        if (pLivingEntity instanceof Player player) {
            if (useTime >= 10 && pLevel.m_45527_(new BlockPos(pLivingEntity.m_20097_().m_7494_()))) {
                stack.m_41622_(3, player, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
                // The flag is only written when the stack already has a tag. A stack without one
                // still takes the durability loss and cooldown but starts no sequence.
                if (stack.m_41782_()) {
                    stack.m_41783_().m_128379_(UPDATE_LIGHTNING, true);
                }
                if (!player.m_7500_()) {
                    // Sets a cooldown of 400 ticks on this item, skipped when m_7500_() is true.
                    player.m_36335_().m_41524_(this, 400);
                }
            }
        }
        super.m_5551_(stack, pLevel, pLivingEntity, pTimeCharged);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        // Use is refused when m_41773_() is within one of m_41776_(). For example, with m_41776_()
        // at 100, values of 99 and up return m_19100_ without starting use.
        if(stack.m_41773_() >= stack.m_41776_() - 1){
            return InteractionResultHolder.m_19100_(stack);
        }
        pPlayer.m_6672_(pUsedHand);
        return InteractionResultHolder.m_19096_(stack);
    }

    private void lightningCall(Player player, Level level, ItemStack stack){
        if(stack.m_41782_()) {
            // These are the counter values that fire, mapped by index to spawnLightning's
            // multiplier: 0 gives the single bolt, 10 the 5-block ring and 20 the 10-block ring.
            // Because the values differ, at most one fires per call.
            int[] triggers = {0, 10, 20};
            for (int i = 0; i < triggers.length; i++) {
                if (lightningStatus(stack) == triggers[i])
                    spawnLightning(i, player, level);
            }
        }
    }

    private int lightningStatus(ItemStack stack){
        if(stack.m_41782_() && stack.m_41783_().m_128441_(LIGHTNING_STATUS)){
            return stack.m_41783_().m_128451_(LIGHTNING_STATUS);
        }
        // -1, returned for a missing tag or key, matches no trigger, so nothing spawns.
        return -1;
    }

    private void spawnLightning(int multiplier, Player player, Level level){
        if(multiplier == 0){
            LightningBolt entity = new LightningBolt(EntityType.f_20465_, level);
            // This single bolt gets no enchantment bonus, unlike the ring bolts below.
            entity.m_146884_(player.m_20182_());
            level.m_7967_(entity);
            return;
        }
        // ring of bolts every 30 degrees, radius growing with the multiplier
        int r = 5*multiplier;
        for(int theta = 0; theta < 360; theta += 30){
            double x0 = player.m_20185_();
            double z0 = player.m_20189_();
            double x = x0 + (r*Math.cos(theta * Math.PI / 180));
            double z = z0 + (r*Math.sin(theta * Math.PI / 180));
            // Bolts are placed 3 blocks below the player's m_20186_() height and snapped to this
            // BlockPos's integer coordinates. The m_45527_ test, by contrast, uses a BlockPos at
            // the player's own height.
            BlockPos pos = new BlockPos(x, player.m_20186_()-3, z);
            if(level.m_45527_(new BlockPos(x, player.m_20186_(), z))){
                LightningBolt entity = new LightningBolt(EntityType.f_20465_, level);
                entity.setDamage(entity.getDamage() + EnchantmentHelper.m_44836_(Enchantments.f_44981_, player));
                entity.m_6034_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                level.m_7967_(entity);
            }
        }
    }

    private void updateLightning(ItemStack stack, Player player, Level level) {
        if (stack.m_41782_()){
            // All three checks must hold: both keys present and the flag true. A tagged stack that
            // lacks lightning_status falls into the else branch, which writes the counter as 0 but
            // also clears the flag.
            if (stack.m_41783_().m_128441_(LIGHTNING_STATUS) && stack.m_41783_().m_128441_(UPDATE_LIGHTNING) && stack.m_41783_().m_128471_(UPDATE_LIGHTNING)) {
                // lightningCall reads the counter before the increment, so the values 0, 10 and 20
                // each get one call. After the call at 29 the counter reaches 30 and resets,
                // giving 30 calls per armed cycle.
                lightningCall(player, level, stack);
                stack.m_41783_().m_128405_(LIGHTNING_STATUS, stack.m_41783_().m_128451_(LIGHTNING_STATUS) + 1);
                if (stack.m_41783_().m_128451_(LIGHTNING_STATUS) >= 30) {
                    stack.m_41783_().m_128405_(LIGHTNING_STATUS, 0);
                    stack.m_41783_().m_128379_(UPDATE_LIGHTNING, false);
                }
            }else{
                stack.m_41783_().m_128405_(LIGHTNING_STATUS, 0);
                stack.m_41783_().m_128379_(UPDATE_LIGHTNING, false);
            }
        }
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        super.m_6883_(pStack, pLevel, pEntity, pSlotId, pIsSelected);
        // Only players advance the sequence; other holders leave the tag untouched.
        if(pEntity instanceof Player player){
            updateLightning(pStack, player, pLevel);
        }
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // m_5551_ subtracts the remaining count from this value to get the time the use was held.
        return 6000;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The line is added before the parent's entries, so it appears above them.
        pTooltipComponents.add(new TextComponent("SHAZAM!").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
