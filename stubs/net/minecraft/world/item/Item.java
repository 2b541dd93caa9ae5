// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public Item(Properties properties) {
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public String getDescriptionId() {
        // Only ':' becomes '.', whereas Minecraft's description ids also turn each '/' in the path
        // into '.'.
        return "item." + ForgeRegistries.ITEMS.getKey(this).toString().replace(':', '.');
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(getDescriptionId());
    }

    // Forge's.
    public CompoundTag getShareTag(ItemStack stack) {
        return stack.m_41783_();
    }

    public static class Properties {
    }
}
