/*
 * Mod entry point: the constructor attaches the block, item, block-entity and creative-tab
 * deferred registers to the mod event bus and registers the common config spec. A client-only
 * nested subscriber finishes setup by binding a renderer to the doll block entity type and
 * registering the doll item's model properties.
 */
package com.melvoro.playerdoll;

import com.melvoro.playerdoll.Blocks.ModBlocks;
import com.melvoro.playerdoll.Blocks.entity.ModBlockEntities;
import com.melvoro.playerdoll.Blocks.entity.renderer.DollBlockEntityRenderer;
import com.melvoro.playerdoll.Items.DollCreativeModeTabs;
import com.melvoro.playerdoll.Items.ModItems;
import com.melvoro.playerdoll.Items.custom.DollBlockItem;
import com.melvoro.playerdoll.config.Config;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("playerdoll")
public class PlayerDoll {
    public PlayerDoll() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Calling this first loads ModBlocks, whose static initializer adds the doll item to
        // ModItems.ITEMS before that register is attached on the next line.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        DollCreativeModeTabs.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @Mod.EventBusSubscriber(modid = "playerdoll", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Forge runs enqueued work on the main thread after the event, not on the setup worker
            // thread that delivers it.
            event.enqueueWork(() -> {
                BlockEntityRenderers.m_173590_(ModBlockEntities.DOLL_BLOCK_ENTITY.get(), DollBlockEntityRenderer::new);
                DollBlockItem.registerItemModelProperties();
            });
        }
    }
}
