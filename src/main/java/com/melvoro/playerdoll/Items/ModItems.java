/*
 * Creates the deferred item register for the playerdoll namespace; register ties it to the given
 * event bus, and this file adds no items to it.
 */
package com.melvoro.playerdoll.Items;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "playerdoll");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);


    }
}
