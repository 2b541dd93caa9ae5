// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem {
    public static LootItem.Builder m_79533_() {
        return new LootItem.Builder(null);
    }
}
