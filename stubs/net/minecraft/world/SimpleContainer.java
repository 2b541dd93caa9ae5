// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public void m_6836_(int slot, ItemStack stack) {
        // The stack is stored as given, whereas Minecraft also caps it to the stack limit and
        // marks the container changed.
        items[slot] = stack;
    }

    public List<ItemStack> getItems() {
        return List.of(items);
    }
}
