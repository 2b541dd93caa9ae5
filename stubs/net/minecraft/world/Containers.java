// Stand-in for Minecraft: spilled items are kept by the level.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, SimpleContainer container) {
        container.getItems().stream().filter(stack -> !stack.m_41619_())
                .forEach(stack -> level.spilled.computeIfAbsent(pos, key -> new java.util.ArrayList<>()).add(stack));
    }
}
