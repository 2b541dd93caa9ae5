// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
    // Each direction sits beside its opposite.
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }
}
