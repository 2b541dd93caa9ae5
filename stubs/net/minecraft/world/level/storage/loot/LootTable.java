// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    // Forge's.
    public void addPool(LootPool pool) {
        // Takes duplicate names; Forge throws on them.
        pools.add(pool);
    }

    // Forge's.
    public LootPool getPool(String name) {
        return pools.stream().filter(pool -> name.equals(pool.name())).findFirst().orElse(null);
    }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        pools.forEach(pool -> pool.roll(random, items));
        return items;
    }
}
