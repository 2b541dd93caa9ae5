/*
 * A block item whose stack NBT holds two integers, models and custom_name. The static getters read
 * them and drive two item model properties, and the display name is custom_name looked up in the
 * configured simple-name list. getShareTag rebuilds the tag sent to clients: custom_name becomes
 * the hover name's position in that list, and model 13 is set back to 0 on named stacks.
 */
package com.melvoro.playerdoll.Items.custom;

import com.melvoro.playerdoll.Blocks.ModBlocks;
import com.melvoro.playerdoll.config.Config;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class DollBlockItem extends BlockItem {
    public DollBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    /**
     * A stack with no tag or no models key reads as model 0, so a plain stack shows the model-0
     * look.
     */
    public static int getModelsFromStack(ItemStack stack) {
        if (stack.m_41782_()) {
            CompoundTag tag = stack.m_41783_();
            if (tag.m_128441_("models")) {
                return tag.m_128451_("models");
            }
        }
        return 0; // 默认值
    }

    public static void setModelsToStack(ItemStack stack, int models) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_("models", models);
    }

    /**
     * Both properties hand back the raw integer, so a stack with models 5 gives the property value
     * 5. ItemProperties is a client class, so this belongs in client setup.
     */
    public static void registerItemModelProperties() {
        ItemProperties.register(ModBlocks.DOLL_BLOCK.get().m_5456_(), ResourceLocation.fromNamespaceAndPath("playerdoll", "models"), (stack, level, entity, seed) -> {
            return getModelsFromStack(stack);
        });
        ItemProperties.register(ModBlocks.DOLL_BLOCK.get().m_5456_(), ResourceLocation.fromNamespaceAndPath("playerdoll", "custom_name"), (stack, level, entity, seed) -> {
            return getCustomNameFromStack(stack);
        });
    }

    /**
     * A missing tag or key gives 0, which getShareTag and the display name treat as index 0 of the
     * name list.
     */
    public static int getCustomNameFromStack(ItemStack stack) {
        if (stack.m_41782_()) {
            CompoundTag tag = stack.m_41783_();
            if (tag.m_128441_("custom_name")) {
                return tag.m_128451_("custom_name");
            }
        }
        return 0; // 默认值
    }

    public static void setCustomNameToStack(ItemStack stack, String customName) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("custom_name", customName);
    }

    @Override
    @Nullable
    public CompoundTag getShareTag(ItemStack stack) {
        // If the base class returns null, a fresh tag is used, so the method always returns a tag
        // holding custom_name.
        CompoundTag tag = super.getShareTag(stack);
        if (tag == null) {
            tag = new CompoundTag();
        } else {
            tag = tag.m_6426_();
        }
        if (stack.m_41788_()) {
            String customName = stack.m_41786_().getString();
            List<String> simplename = Config.getsimplename();
            //模型13改回模型0
            if (tag.m_128451_("models") == 13) {
                tag.m_128405_("models", 0);
            }
            // With the list [A, B, A], the name A gives index 0 and B gives 1, since indexOf
            // returns the first match; a name not in the list, such as the block's default name,
            // gives 0.
            if (simplename.contains(customName)) {
                tag.m_128405_("custom_name", simplename.indexOf(customName));
            } else {
                tag.m_128405_("custom_name", 0);
            }

        } else {
            // Unnamed stacks also get index 0, so on the client they display list entry 0 if that
            // entry is non-empty.
            tag.m_128405_("custom_name", 0);
        }

        return tag;
    }

    /**
     * Uses a configured name only when custom_name is an int tag (NBT type 3) and points to a
     * non-empty entry within the list's range. Otherwise, including for a negative or oversized
     * index, it falls back to the block's normal name.
     */
    @Override
    public Component m_7626_(ItemStack stack) {

        if (stack.m_41782_()) {
            CompoundTag tag = stack.m_41783_();
            if (tag.m_128425_("custom_name", 3)) {
                int nameIndex = tag.m_128451_("custom_name");
                List<String> simpleNames = Config.getsimplename();

                if (nameIndex >= 0 && nameIndex < simpleNames.size()) {
                    String customName = simpleNames.get(nameIndex);
                    if (customName != null && !customName.isEmpty()) {
                        return Component.m_237113_(customName);
                    }
                }
            }
        }
        return super.m_7626_(stack);

    }

}
