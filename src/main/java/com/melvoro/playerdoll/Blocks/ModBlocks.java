/*
 * Registers the doll block as playerdoll:doll in a deferred block register and, from a static
 * initializer, adds a matching item of the same name to ModItems.ITEMS. register attaches the
 * block register to the mod event bus; the item supplier reads DOLL_BLOCK only when items are
 * created, after Forge has registered blocks.
 */
package com.melvoro.playerdoll.Blocks;

import com.melvoro.playerdoll.Blocks.custom.DollBlock;
import com.melvoro.playerdoll.Items.ModItems;
import com.melvoro.playerdoll.Items.custom.DollBlockItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "playerdoll");

    public static final RegistryObject<Block> DOLL_BLOCK = BLOCKS.register("doll", () -> new DollBlock(BlockBehaviour.Properties.m_284310_()));

    // The doll's item, under the block's name: ModItems adds none itself.
    static {
        ModItems.ITEMS.register("doll", () -> new DollBlockItem(DOLL_BLOCK.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
