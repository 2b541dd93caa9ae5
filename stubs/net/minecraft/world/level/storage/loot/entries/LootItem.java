// Stand-in for Minecraft: an entry's builder is the entry itself.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class LootItem {
    public static Builder m_79579_(ItemLike item) {
        return new Builder(item);
    }

    public static class Builder {
        private final ItemLike item;
        private final List<Consumer<ItemStack>> functions = new ArrayList<>();
        private int weight = 1;

        Builder(ItemLike item) {
            this.item = item;
        }

        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder m_79078_(Consumer<ItemStack> function) {
            functions.add(function);
            return this;
        }

        public int getWeight() {
            return weight;
        }

        public ItemStack createItemStack() {
            ItemStack stack = new ItemStack(item);
            functions.forEach(function -> function.accept(stack));
            return stack;
        }
    }
}
