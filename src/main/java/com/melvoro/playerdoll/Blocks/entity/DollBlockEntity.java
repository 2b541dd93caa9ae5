/*
 * Holds the single item shown on a doll block, saves it under the "inventory" tag, and syncs it to
 * clients through the block-entity update packet and tag. Every change to the slot marks the
 * entity dirty and, on the server, triggers a block update so clients receive the new contents.
 */
package com.melvoro.playerdoll.Blocks.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DollBlockEntity extends BlockEntity {
    /**
     * One slot, capped at one item whatever the item's own stack maximum.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
            // Server only; the block update with flags 3 sends the update packet built below to
            // clients.
            if (!DollBlockEntity.this.f_58857_.m_5776_()) {
                DollBlockEntity.this.f_58857_.m_7260_(DollBlockEntity.this.m_58899_(), DollBlockEntity.this.m_58900_(), DollBlockEntity.this.m_58900_(), 3);
            }
        }
    };

    public DollBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.DOLL_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    public void clearContents() {
        inventory.setStackInSlot(0, ItemStack.f_41583_);
    }

    public void drops() {
        // Copies the slot into a temporary container so the standard spill helper can drop it at
        // this position.
        SimpleContainer inv = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            inv.m_6836_(i, inventory.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inv);
    }


    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // Uses the same key that load reads back.
        pTag.m_128365_("inventory", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        inventory.deserializeNBT(pTag.m_128469_("inventory"));
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full save data without metadata, so the client also receives the
        // inventory for rendering.
        return m_187482_();
    }

}
