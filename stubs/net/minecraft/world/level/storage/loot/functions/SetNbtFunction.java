// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class SetNbtFunction {
    public static Consumer<ItemStack> m_81187_(CompoundTag tag) {
        // The stack's whole tag is replaced, whereas Minecraft merges the given tag into the
        // existing one.
        return stack -> stack.m_41751_(tag.m_6426_());
    }
}
