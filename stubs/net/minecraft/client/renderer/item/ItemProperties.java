// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, PropertyFunction>> PROPERTIES = new HashMap<>();

    public static void register(Item item, ResourceLocation name, PropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, function);
    }

    public static PropertyFunction getProperty(Item item, ResourceLocation name) {
        // Only per-item entries; Minecraft also falls back to properties shared by all items.
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }

    public interface PropertyFunction {
        float unclampedCall(ItemStack stack, Level level, Player entity, int seed);
    }
}
