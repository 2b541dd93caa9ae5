/*
 * Adds one creative-mode tab for the playerdoll namespace whose icon and only entry is the doll
 * block. register must be called with the mod event bus so that the tab entry gets created.
 */
package com.melvoro.playerdoll.Items;

import com.melvoro.playerdoll.Blocks.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class DollCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "playerdoll");

    /**
     * The tab's registry id is boss_rush_tab, while its title comes from the creativetab.doll_tab
     * translation key. The icon supplier resolves DOLL_BLOCK only when it is called, so the block
     * must be registered by then.
     */
    public static final RegistryObject<CreativeModeTab> DOLL_TAB = CREATIVE_MODE_TABS.register("boss_rush_tab", () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModBlocks.DOLL_BLOCK.get())).m_257941_(Component.m_237115_("creativetab.doll_tab")).m_257501_((itemDisplayParameters, output) -> {

        // The block is added without NBT, so it has no models or custom_name tags.
        output.m_246326_(ModBlocks.DOLL_BLOCK.get());

    }).m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
