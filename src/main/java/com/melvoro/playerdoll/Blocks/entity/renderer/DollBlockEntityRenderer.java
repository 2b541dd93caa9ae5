/*
 * Draws the item held in slot 0 of a doll block entity, placed and tilted to suit the doll's pose
 * and the way the block faces. The render method reads the MODELS and FACING properties from the
 * block state and picks an offset (x, y, z) and a tilt angle r for the model value. It then turns
 * that offset into block space for the facing, halves the size and applies two rotations. Finally
 * it draws the stack in the FIXED display context, using light read from the world at the block's
 * position.
 */
package com.melvoro.playerdoll.Blocks.entity.renderer;

import com.melvoro.playerdoll.Blocks.custom.DollBlock;
import com.melvoro.playerdoll.Blocks.entity.DollBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;

public class DollBlockEntityRenderer implements BlockEntityRenderer<DollBlockEntity> {
    public DollBlockEntityRenderer(BlockEntityRendererProvider.Context context) {

    }

    /**
     * Runs on every render of a doll. The light argument is not used; the light comes from
     * getLightLevel, so the item matches the light at the block's own position.
     */
    @Override
    public void m_6922_(DollBlockEntity blockEntity, float ptick, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // Only slot 0 is drawn; any other slots in the inventory never show up here.
        ItemStack stack = blockEntity.inventory.getStackInSlot(0);

        // 获取方块状态
        BlockState blockState = blockEntity.m_58900_();
        // 获取方块模型属性
        int modelValue = blockState.m_61143_(DollBlock.MODELS);
        // The pose and the facing both come from the block state, not from the entity, so changing
        // a block's model value moves the item without touching the inventory.
        Direction facing = blockState.m_61143_(DollBlock.FACING);

        // Every transform between here and the closing call at the end applies only to this item;
        // the two calls must stay paired or later renders would inherit the offset.
        poseStack.m_85836_();
        //根据模型值选择不同的变换
        float x = 0.5f;
        float y = 1.15f;
        float z = 0.5f;
        float r = 0f;
        // Each branch gives x, y and z in block units as seen for a SOUTH facing, plus a tilt r in
        // degrees that is applied last. Model values 0, 3 and 13 use the same pose.
        if (modelValue == 0) {
            x = 0.25f;
            y = 0.4f;
            z = 0.75f;
            r = 45f;
        }
        if (modelValue == 1) {
            x = 0.25f;
            y = 0.65f;
            z = 0.85f;
            r = 0f;
        }
        if (modelValue == 2) {
            x = 0.25f;
            y = 0.8f;
            z = 0.7f;
            r = -45f;
        }
        if (modelValue == 3) {
            x = 0.25f;
            y = 0.4f;
            z = 0.75f;
            r = 45f;
        }
        if (modelValue == 4) {
            x = 0.25f;
            y = 0.3f;
            z = 0.55f;
            r = 90f;
        }
        if (modelValue == 5) {
            x = 0.25f;
            y = 0.4f;
            z = 0.4f;
            r = 135f;
        }
        if (modelValue == 6) {
            x = 0.25f;
            y = 0.3f;
            z = 0.7f;
            r = 75f;
        }
        if (modelValue == 7) {
            x = 0.25f;
            y = 0.7f;
            z = 0.5f;
            r = -45f;
        }
        if (modelValue == 8) {
            x = 0.25f;
            y = 0.3f;
            z = 0.8f;
            r = 0f;
        }
        if (modelValue == 9) {
            x = 0.25f;
            y = 0.45f;
            z = 0.6f;
            r = -45f;
        }
        if (modelValue == 10) {
            x = 0.2f;
            y = 0.2f;
            z = 0.7f;
            r = 45f;
        }
        if (modelValue == 11) {
            x = 0.3f;
            y = 0.75f;
            z = 0.75f;
            r = -45f;
        }
        if (modelValue == 13) {
            x = 0.25f;
            y = 0.4f;
            z = 0.75f;
            r = 45f;
        }
        // Model 0 facing NORTH translates to (1-0.25, 0.4, 1-0.75) = (0.75, 0.4, 0.25); facing
        // SOUTH it translates to (0.25, 0.4, 0.75). UP and DOWN have no case, so for them no
        // translation, scale or rotation is applied.
        switch (facing) {
            case NORTH -> {
                // NORTH mirrors both horizontal offsets and turns 270 degrees, making the pose a
                // half-turn of SOUTH.
                poseStack.m_252880_(1f - x, y, 1f - z);
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);//缩放
                poseStack.m_252781_(Axis.f_252436_.m_252977_(270F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(r));
            }
            case SOUTH -> {
                poseStack.m_252880_(x, y, z);
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);//缩放
                poseStack.m_252781_(Axis.f_252436_.m_252977_(90F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(r));
            }
            case EAST -> {
                // EAST and WEST swap the x and z offsets, turning the pose a quarter-turn; for
                // EAST, model 0 lands at (0.75, 0.4, 0.75).
                poseStack.m_252880_(z, y, 1f - x);
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);//缩放
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(r));
            }
            case WEST -> {
                poseStack.m_252880_(1f - z, y, x);
                poseStack.m_85841_(0.5F, 0.5F, 0.5F);//缩放
                poseStack.m_252781_(Axis.f_252436_.m_252977_(0F));
                poseStack.m_252781_(Axis.f_252403_.m_252977_(r));
            }

        }

        // The seed passed is always 1, and the overlay is a fixed constant, so every doll draws
        // its item the same way whatever its damage or hurt state.
        itemRenderer.m_269128_(stack, ItemDisplayContext.FIXED, getLightLevel(blockEntity.m_58904_(), blockEntity.m_58899_()), OverlayTexture.f_118083_, poseStack, multiBufferSource, blockEntity.m_58904_(), 1);

        poseStack.m_85849_();

    }

    /**
     * Combines the block and sky light levels stored at pos into the single packed value that the
     * item renderer expects.
     */
    private int getLightLevel(Level level, BlockPos pos) {
        int bLight = level.m_45517_(LightLayer.BLOCK, pos);
        int sLight = level.m_45517_(LightLayer.SKY, pos);
        return LightTexture.m_109885_(bLight, sLight);
    }
}
