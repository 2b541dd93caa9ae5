/*
 * Registers the doll's block entity type in the "playerdoll" namespace through a deferred
 * register, valid only for the doll block. register must be given the mod event bus before
 * DOLL_BLOCK_ENTITY.get() is called, as DollBlockEntity's constructor does.
 */
package com.melvoro.playerdoll.Blocks.entity;

import com.melvoro.playerdoll.Blocks.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "playerdoll");

    public static final RegistryObject<BlockEntityType<DollBlockEntity>> DOLL_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("roll_blcok_entity", () ->
                    BlockEntityType.Builder.m_155273_(DollBlockEntity::new,
                            ModBlocks.DOLL_BLOCK.get()).m_58966_(null));


    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
