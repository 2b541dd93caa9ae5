// Stand-in for Minecraft: it keeps what it is asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffers, Level level, int seed) {
        // Copies the pose, so later stack changes leave the record as drawn.
        drawn.add(new Drawn(stack, context, light, new Matrix4f(poseStack.last())));
    }

    public record Drawn(ItemStack stack, ItemDisplayContext context, int light, Matrix4f pose) {
    }
}
