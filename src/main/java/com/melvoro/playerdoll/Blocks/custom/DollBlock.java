/*
 * Defines a decorative doll block whose state holds a model index, a name index and a horizontal
 * facing, backed by a one-slot DollBlockEntity that holds a displayed item. Right-clicking while
 * sneaking cycles the model up to a limit read from Config. A normal click stores the held item or
 * returns the stored one to an empty hand. A configured special item whose list position matches
 * the name index instead toggles the reserved model 13. Drops and pick-block write both indexes
 * into the stack's tag under "models" and "custom_name", and placement reads them back.
 */
package com.melvoro.playerdoll.Blocks.custom;

import com.melvoro.playerdoll.Blocks.entity.DollBlockEntity;
import com.melvoro.playerdoll.config.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.Nullable;

public class DollBlock extends BaseEntityBlock {
    /**
     * Model index from 0 to 14; value 13 is reserved for the special-item model and is skipped
     * when cycling by sneaking.
     */
    public static final IntegerProperty MODELS = IntegerProperty.m_61631_("models", 0, 14);
    /**
     * Index into Config.getspecialint(); its position there must match the position of the item in
     * Config.getspecialitem() for that item to toggle model 13.
     */
    public static final IntegerProperty NAMES = IntegerProperty.m_61631_("custom_name", 0, 32);
    /**
     * Horizontal facing, set on placement to face the placer and changed by rotate and mirror.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    // 初始化，用于其餘方法
    public static int models = 0;
    public static List<Item> itemlist = new ArrayList<>();
    public static List<Integer> specialint = new ArrayList<>();


    public DollBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state is model 0, name index 0 and facing north; placement overrides all
        // three.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(MODELS, 0).m_61124_(NAMES, 0).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DollBlockEntity(pos, state);
    }


    //破坏方块时掉落容器内的物品
    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newstate, boolean isMoving) {
        // Only a change to a different block spills the stored item; state-only changes such as
        // cycling the model keep the same block and must keep the item.
        if (!state.m_60734_().equals(newstate.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(pos);
            if (blockentity instanceof DollBlockEntity dollEntity) {
                dollEntity.drops();
                // Updates neighbour output signals after the contents are spilled.
                level.m_46717_(pos, this);
            }
        }

        super.m_6810_(state, level, pos, newstate, isMoving);
    }


    //右键方块来切换模型和放物品
    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof DollBlockEntity dollEntity) {
            ItemStack stackInHand = player.m_21120_(hand);
            specialint = Config.getspecialint();
            itemlist = Config.getspecialitem();
            if (player.m_6144_()) {
                // The model state is changed only on the server; the sound below still plays on
                // both sides.
                if (!level.f_46443_) {
                    int model = state.m_61143_(MODELS);
                    // The first configured value is the model limit.
                    models = Config.getmodel().get(0);
                    if (model != models) {
                        // Model 13 can only be left through the special item, so sneaking here
                        // just shows a status message.
                        if (model == 13) {
                            player.m_5661_(Component.m_237115_("block.playerdoll.doll.nomodel"), true);
                        } else {
                            // Worked example with a limit of 15: 12 becomes 13, which is skipped
                            // to 14; from 14 the next step gives 15, which exceeds 14 and wraps to
                            // 0.
                            model++;
                            if (model == 13) {
                                model++;
                            }
                            if (model > models || model > 14) {
                                model = 0;
                            }
                            level.m_7731_(pos, state.m_61124_(MODELS, model), 3);
                        }
                    }
                    // This check also runs after the increment, so an index equal to the limit is
                    // reset at once: with a limit of 3 the clicks step 0, 1, 2, 0.
                    if (model == models) {
                        model = 0;
                        level.m_7731_(pos, state.m_61124_(MODELS, model), 3);
                    }
                }
                level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 5f);
            }
            // A normal click with an empty slot and a non-empty hand; a sneaking click never
            // stores or takes items.
            if (dollEntity.inventory.getStackInSlot(0).m_41619_() && !stackInHand.m_41619_() && !player.m_6144_()) {
                // Only with an empty slot: the special item toggles model 13 instead of being
                // stored, and only if its index in the item list equals this block's name index in
                // the specialint list.
                if (itemlist.contains(stackInHand.m_41720_()) && specialint.indexOf(state.m_61143_(NAMES)) == itemlist.indexOf(stackInHand.m_41720_())) {
                    if (state.m_61143_(MODELS) != 13) {
                        level.m_7731_(pos, state.m_61124_(MODELS, 13), 3);
                        level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 5f);
                    } else {
                        level.m_7731_(pos, state.m_61124_(MODELS, 0), 3);
                        level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 5f);
                    }
                } else {
                    // A full copy is offered, but the handler's stack limit of 1 keeps only one
                    // item, which is why exactly one is removed from the hand.
                    dollEntity.inventory.insertItem(0, stackInHand.m_41777_(), false);
                    stackInHand.m_41774_(1);
                    level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 5f);
                }

            } else if (stackInHand.m_41619_() && !player.m_6144_()) {
                ItemStack stack = dollEntity.inventory.extractItem(0, 1, false);
                // The item always goes to the main hand, even when the off hand was used.
                player.m_21008_(InteractionHand.MAIN_HAND, stack);
                dollEntity.clearContents();
                level.m_5594_(player, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 1f);
            }
        }

        // Every click reports success, whether or not anything changed, and even when no doll
        // block entity is found.
        return InteractionResult.SUCCESS;
    }


    //放置时显示原先保存的模型，如果是新放置的就默认0号模型
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Uses the opposite of the placer's horizontal direction, so the doll faces the player.
        Direction direction = pContext.m_8125_().m_122424_();
        int model = 0;
        int name = 0;
        ItemStack itemStack = pContext.m_43722_();
        // The tags come from the item written by getCloneItemStack or the loot drop. Missing keys
        // keep the default of 0. Stored values must lie within 0–14 and 0–32 to fit the
        // properties.
        if (itemStack.m_41782_()) {
            CompoundTag tag = itemStack.m_41783_();
            if (tag.m_128441_("models")) {
                model = tag.m_128451_("models");
            }
            if (tag.m_128441_("custom_name")) {
                name = tag.m_128451_("custom_name");
            }
        }
        return this.m_49966_().m_61124_(FACING, direction)
                .m_61124_(MODELS, model)
                .m_61124_(NAMES, name);
    }

    /**
     * 有关旋转镜像的方法
     * ===============
     *
     * @param state 方块状态
     * @param rot   旋转方向
     * @return 旋转后的方块状态
     */
    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Rotation maps only the facing; the model and name indexes are unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring is turned into the rotation that the mirror applies to the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or setting them in the constructor and on
        // placement fails.
        builder.m_61104_(MODELS, NAMES, FACING);
    }

    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        ItemStack itemStack = super.getCloneItemStack(state, target, level, pos, player);

        // Tags are added only when a doll block entity exists at the position, so pick-block keeps
        // the model and name index.
        if (level.m_7702_(pos) instanceof DollBlockEntity) {
            CompoundTag compoundTag = new CompoundTag();
            compoundTag.m_128405_("models", state.m_61143_(MODELS));
            compoundTag.m_128405_("custom_name", state.m_61143_(NAMES));
            itemStack.m_41751_(compoundTag);
        }
        return itemStack;
    }

    /**
     * Always returns one doll item tagged with the current indexes, whatever the loot parameters;
     * the stored display item is spilled separately when the block is removed.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
        ItemStack itemStack = new ItemStack(this);
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("models", state.m_61143_(MODELS));
        tag.m_128405_("custom_name", state.m_61143_(NAMES));
        itemStack.m_41751_(tag);
        return Collections.singletonList(itemStack);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean m_7923_(BlockState pState) {
        // Returns false, so light occlusion does not use the block's shape.
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pReader, BlockPos pPos) {
        // Lets skylight pass down through the doll.
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentBlockState, Direction side) {
        // A face next to another doll block is not rendered.
        return adjacentBlockState.m_60713_(this);
    }

    // 微弱亮光
    public int getLightEmission(BlockState state, BlockGetter world, BlockPos pos) {
        // A constant level of 3, whatever the state or position.
        return 3;
    }
}
