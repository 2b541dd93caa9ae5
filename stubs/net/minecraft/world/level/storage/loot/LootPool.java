// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public record LootPool(String name, UniformGenerator rolls, List<LootItem.Builder> entries) {
    public static Builder m_79043_() {
        return new Builder();
    }

    public void roll(RandomSource random, List<ItemStack> out) {
        int total = entries.stream().mapToInt(LootItem.Builder::getWeight).sum();
        for (int roll = random.m_216332_(Math.round(rolls.min()), Math.round(rolls.max())); roll > 0; roll--) {
            // A zero total weight makes nextInt throw here, whereas Minecraft leaves out entries
            // of weight zero and then rolls nothing.
            int pick = random.m_188503_(total);
            for (LootItem.Builder entry : entries) {
                pick -= entry.getWeight();
                if (pick < 0) {
                    ItemStack stack = entry.createItemStack();
                    if (!stack.m_41619_()) {
                        out.add(stack);
                    }
                    break;
                }
            }
        }
    }

    public static class Builder {
        private final List<LootItem.Builder> entries = new ArrayList<>();
        private String name;
        private UniformGenerator rolls;

        // Forge's.
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder m_165133_(UniformGenerator rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootItem.Builder entry) {
            entries.add(entry);
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(name, rolls, List.copyOf(entries));
        }
    }
}
