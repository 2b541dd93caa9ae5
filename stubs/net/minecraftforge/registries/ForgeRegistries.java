// Stand-in for Forge: the game's items are air, a stick and the config's special_item defaults.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>();
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>();

    static {
        // Only these items exist here, each a plain Item; Forge exposes every vanilla item.
        for (String name : List.of("air", "stick", "heart_of_the_sea", "spyglass", "small_dripleaf", "red_mushroom", "cod", "egg", "cake",
                "cocoa_beans", "salmon", "cooked_rabbit", "leather_helmet", "gold_block", "poppy", "golden_pickaxe", "cooked_chicken",
                "amethyst_shard", "poisonous_potato", "bone", "book", "potato", "baked_potato")) {
            ITEMS.register(ResourceLocation.parse(name), new Item(new Item.Properties()));
        }
    }
}
