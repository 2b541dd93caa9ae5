// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class SetNameFunction {
    public static Consumer<ItemStack> m_165457_(Component name) {
        return stack -> stack.setHoverName(name);
    }
}
