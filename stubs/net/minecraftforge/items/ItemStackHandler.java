// Stand-in for Forge.
package net.minecraftforge.items;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    protected int getStackLimit(int slot, ItemStack stack) {
        // Fixed at 64; Forge uses the slot limit capped by the item's max stack size.
        return 64;
    }

    // Returns what did not fit: a stack joins only one of the same item and tag.
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks[slot];
        int held = existing.m_41619_() ? 0 : existing.getCount();
        if (stack.m_41619_() || held > 0 && (existing.m_41720_() != stack.m_41720_() || !Objects.equals(existing.m_41783_(), stack.m_41783_()))) {
            return stack;
        }
        int moved = Math.max(0, Math.min(getStackLimit(slot, stack) - held, stack.getCount()));
        if (!simulate && moved > 0) {
            setStackInSlot(slot, stack.copyWithCount(held + moved));
        }
        return stack.copyWithCount(stack.getCount() - moved);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks[slot];
        int taken = Math.min(amount, existing.getCount());
        if (!simulate && taken > 0) {
            setStackInSlot(slot, existing.copyWithCount(existing.getCount() - taken));
        }
        return existing.copyWithCount(taken);
    }

    protected void onContentsChanged(int slot) {
    }

    // Each filled slot is saved under its number.
    public CompoundTag serializeNBT() {
        // Forge saves an Items list with Slot entries and a Size instead.
        CompoundTag tag = new CompoundTag();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (!stacks[slot].m_41619_()) {
                tag.m_128365_(String.valueOf(slot), stacks[slot].save());
            }
        }
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        // Ignores Size; Forge may resize the slots from it.
        for (int slot = 0; slot < stacks.length; slot++) {
            String key = String.valueOf(slot);
            stacks[slot] = tag.m_128425_(key, 10) ? ItemStack.of(tag.m_128469_(key)) : ItemStack.f_41583_;
        }
    }
}
