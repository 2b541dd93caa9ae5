// Stand-in for Forge: hands the mod its event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
    static FMLJavaModLoadingContext current;

    public static FMLJavaModLoadingContext get() {
        return current;
    }
}
