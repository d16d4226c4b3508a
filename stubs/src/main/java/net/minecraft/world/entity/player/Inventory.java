// Stand-in for Minecraft's Inventory (stubs/, not the real game).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    /**
     * Reads any of the 36 slots; the game gives the empty stack unless a hotbar slot is selected.
     */
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    // Gives every held stack its inventory tick.
    public void m_36068_() {
        for (List<ItemStack> part : List.of(f_35974_, f_35975_, f_35976_)) {
            for (int i = 0; i < part.size(); i++) {
                ItemStack stack = part.get(i);
                if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, f_35978_.f_19853_, f_35978_, i, part == f_35974_ && f_35977_ == i);
            }
        }
    }
}
