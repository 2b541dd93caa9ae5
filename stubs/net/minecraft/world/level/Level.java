// Stand-in for Minecraft: a level on one side, keeping what is spilled.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();
    public final boolean f_46443_;
    public final Map<BlockPos, List<ItemStack>> spilled = new HashMap<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<List<Object>, Integer> light = new HashMap<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    // On the server the old block hears of its removal; an entity block keeps its entity while it stays.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        }
        if (!old.m_60713_(state.m_60734_())) {
            blockEntities.remove(pos);
        }
        if (state.m_60734_() instanceof BaseEntityBlock entityBlock) {
            BlockEntity blockEntity = blockEntities.computeIfAbsent(pos, key -> entityBlock.m_142194_(pos, state));
            blockEntity.setLevel(this);
            blockEntity.setBlockState(state);
        }
        // The flags are ignored and the result is always true, whereas Minecraft's setBlock
        // returns false when nothing changed.
        return true;
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Does nothing, whereas Minecraft notifies nearby blocks.
     */
    public void m_46717_(BlockPos pos, Block block) {
    }

    /**
     * Empty as well, so no client hears of the change.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /**
     * No sound is played.
     */
    public void m_5594_(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int value) {
        light.put(List.of(layer, pos), value);
    }

    public int m_45517_(LightLayer layer, BlockPos pos) {
        return light.getOrDefault(List.of(layer, pos), 0);
    }
}
