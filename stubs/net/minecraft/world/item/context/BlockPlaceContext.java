// Stand-in for Minecraft: the stack placed and where the placer looks.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public record BlockPlaceContext(ItemStack m_43722_, Direction m_8125_) {
}
