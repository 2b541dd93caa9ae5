/*
 * When the build option in the config is on, adds a bonus pool to every loot table whose path
 * starts with chests/ as that table loads. Each roll of the pool either gives nothing or gives a
 * doll block item whose NBT holds a model number and a name index, with a display name looked up
 * from the configured name list. The empty entry has a weight of 5000 against 132 doll entries of
 * weight 1 each, so doll drops are rare.
 */
package com.melvoro.playerdoll.Events;

import com.melvoro.playerdoll.Blocks.ModBlocks;
import com.melvoro.playerdoll.config.Config;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetNameFunction;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "playerdoll")
public class E_LootTable {
    /**
     * The text form of this id, playerdoll:doll, is used as the pool's name.
     */
    private static final ResourceLocation BONUS_POOL_NAME = ResourceLocation.fromNamespaceAndPath("playerdoll", "doll");
    private static final RandomSource random = RandomSource.m_216327_();

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // The option is checked on each table load, so it must be set before tables load; while it
        // is off, no loot table is changed.
        if (!Config.getisbuild()) {
            return;
        }

        ResourceLocation tableName = event.getName();

        if (tableName.m_135815_().startsWith("chests/")) {
            LootTable table = event.getTable();

            // Each chest that uses a matching table rolls this pool one or two times, drawn
            // uniformly from the range 1.0 to 2.0.
            LootPool.Builder poolBuilder = LootPool.m_79043_()
                    .name(BONUS_POOL_NAME.toString())
                    .m_165133_(UniformGenerator.m_165780_(1.0f, 2.0f));
            //保留一个空物品
            poolBuilder.m_79076_(EmptyLootItem.m_79533_().m_79707_(5000));

            // 为每个模板、自定义名字添加一个物品
            for (int i = 0; i < 12; i++) {
                // Name indexes 10 through 20 give 11 names for each of the 12 models 0 through 11,
                // making 132 entries. The same index goes into both the NBT and the display name.
                for (int nameIndex = 10; nameIndex < 21; nameIndex++) {
                    poolBuilder.m_79076_(LootItem.m_79579_(ModBlocks.DOLL_BLOCK.get())
                            .m_79707_(1)
                            .m_79078_(SetNbtFunction.m_81187_(compoundTag(i, nameIndex)))
                            .m_79078_(SetNameFunction.m_165457_(Component.m_237113_(getname(nameIndex))))
                    );
                }
            }

            // The pool is built afresh and added each time a matching table loads.
            table.addPool(poolBuilder.m_79082_());
        }
    }

    private static int[] getrandomint() {
        int random_models = random.m_188503_(12);
        int random_name = random.m_216332_(10, 32);
        return new int[]{random_models, random_name};
    }

    private static CompoundTag compoundTag(int models, int name) {
        CompoundTag tag = new CompoundTag();

        tag.m_128405_("models", models);
        tag.m_128405_("custom_name", name);
        return tag;
    }

    /**
     * With a name list of 15 entries, indexes 10 to 14 take their configured names. Indexes 15 to
     * 20 fall back to the block's own name, yet their NBT still stores 15 to 20.
     */
    private static String getname(int nameIndex) {
        List<String> simpleNames = Config.getsimplename();

        if (nameIndex >= 0 && nameIndex < simpleNames.size()) {
            String customName = simpleNames.get(nameIndex);
            if (customName != null && !customName.isEmpty()) {
                return customName;
            }
        }
        return ModBlocks.DOLL_BLOCK.get().m_49954_().getString();
    }

}
