/*
 * Defines the mod's Forge config spec under one Doll_Config section: doll name lists, item ids,
 * integer lists and a build toggle, all defined in the static block and frozen into SPEC. Callers
 * read values through the static getters, which return fresh copies of the lists or resolve item
 * ids through the item registry. The getters read live config values, so they depend on SPEC
 * having been loaded first.
 */
package com.melvoro.playerdoll.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class Config {
    /**
     * Initialized before the static block because static initializers run in source order, and the
     * block uses it from its first statement.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SIMPLE_NAME;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SPECIAL_NAME;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SPECIAL_ITEM;

    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> MODEL;

    public static final ForgeConfigSpec.ConfigValue<List<? extends Integer>> SPECIAL_INT;

    public static final ForgeConfigSpec.ConfigValue<Boolean> BUILD;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ERROR_NAME;


    //设置config内容
    static {
        // Every key defined until the matching pop is placed inside this section.
        BUILDER.push("Doll_Config");//开始配置
        // The default holds 33 names. white_wool and nine named skins fill indexes 0 to 9, so
        // PlayerNN sits at index 9 + NN; for example, Player21 is at 30.
        SIMPLE_NAME = BUILDER
                .comment("普通模型名,如果要手动添加新的皮肤请在原名字后面添加，否则生成的时候会出错")
                .defineList(
                        "simple_name",
                        List.of(
                                "white_wool","Steve", "Alex", "Ari",
                                "Efe", "Kai", "Makena", "Noor", "Sunny", "Zuri",
                                "Player01",
                                "Player02",
                                "Player03",
                                "Player04",
                                "Player05",
                                "Player06",
                                "Player07",
                                "Player08","Player09","Player10",
                                "Player11","Player12","Player13","Player14","Player15",
                                "Player16","Player17","Player18","Player19","Player20",
                                "Player21","Player22","Player23"
                                ),
                        obj -> obj instanceof String
                );

        // The 21 defaults are Player01 to Player19 plus Player21 and Player22, so Player20 and
        // Player23 are left out.
        SPECIAL_NAME = BUILDER.comment("特殊模型名,如果要手动添加新的模型请在原名字后面添加，否则生成的时候会出错")
                .defineList(
                        "special_name",
                        List.of("Player01","Player02","Player03","Player04","Player05","Player06","Player07","Player08",
                                "Player09","Player10","Player11","Player12","Player13","Player14","Player15","Player16","Player17","Player18",
                                "Player19","Player21","Player22"),
                        obj -> obj instanceof String
                );
        // The 21 defaults match the special name count one for one.
        SPECIAL_ITEM = BUILDER.comment("显示特殊模型特殊状态的道具,如果要手动添加新的道具请在原道具后面添加，否则生成的时候会出错")
                .defineList(
                        "special_item",
                        List.of(
                                "minecraft:heart_of_the_sea","minecraft:spyglass","minecraft:small_dripleaf","minecraft:red_mushroom",
                                "minecraft:cod","minecraft:egg","minecraft:cake","minecraft:cocoa_beans","minecraft:salmon","minecraft:cooked_rabbit",
                                "minecraft:leather_helmet","minecraft:gold_block","minecraft:poppy","minecraft:golden_pickaxe","minecraft:cooked_chicken",
                                "minecraft:amethyst_shard","minecraft:poisonous_potato","minecraft:bone",
                                "minecraft:book","minecraft:potato","minecraft:baked_potato"
                        ),
                        obj -> obj instanceof String
                );

        // Each default is the simple_name index of the special name at the same position. Player01
        // to Player19 map to 10 to 28, then Player21 and Player22 map to 30 and 31, which skips
        // 29, where Player20 sits.
        SPECIAL_INT = BUILDER.comment("特殊模型在普通模型列表的位置，不要动！！！")
                .defineList(
                        "special_int",
                        List.of(10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,30,31),
                        obj -> obj instanceof Integer
                );

        MODEL = BUILDER.comment("模型数量,如要添加模型请跳过模型13，此为特殊模型")
                .defineList(
                        "model",
                        List.of(12),
                        obj -> obj instanceof Integer
                );

        BUILD = BUILDER.comment("是否生成玩偶")
                .define("build",true);

        ERROR_NAME = BUILDER.comment("未知错误")
                .defineList("!ERROR!",
                        List.of("him"),
                        obj -> obj instanceof String
                );
        BUILDER.pop();

        // Built only after pop, so that every define above becomes part of the spec.
        SPEC = BUILDER.build();
    }
    /**
     * Each call returns a new ArrayList copy, so a caller can edit it without changing the config
     * value.
     */
    public static List<String> getsimplename() {
        return new ArrayList<>(SIMPLE_NAME.get());
    }
    public static List<String> getspecialname() {
        return new ArrayList<>(SPECIAL_NAME.get());
    }
    /**
     * Looks up each id in the Forge item registry and skips any whose lookup returns null. The
     * result can then be shorter than the configured list, and the items after a skipped id move
     * to lower indexes.
     */
    public static List<Item> getspecialitem() {
        List<Item> itemList = new ArrayList<>();
        for (String itemId : SPECIAL_ITEM.get()) {
            Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(itemId));
            if (item != null) {
                itemList.add(item);
            }
        }
        return itemList;
    }
    public static List<Integer> getmodel() {
        return new ArrayList<>(MODEL.get());
    }
    public static List<Integer> getspecialint() {
        return new ArrayList<>(SPECIAL_INT.get());
    }
    public static List<String> error(){return new ArrayList<>(ERROR_NAME.get());}
    /**
     * Returns the boxed Boolean read straight from the config value.
     */
    public static Boolean getisbuild(){return BUILD.get();}

}
