/*
 * Exercises the mod end to end: load() starts it once as a client, then each test builds its own
 * Level with a doll at POS, drives it through the block's use handler or calls block, item, loot,
 * tab, config and renderer methods, and checks states, slots, hands and tags. Tags carry two ints,
 * models and custom_name, where custom_name indexes Config.getsimplename(). Tests that change
 * Config.MODEL or Config.BUILD undo it in finally.
 */
package com.melvoro.playerdoll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melvoro.playerdoll.Blocks.ModBlocks;
import com.melvoro.playerdoll.Blocks.custom.DollBlock;
import com.melvoro.playerdoll.Blocks.entity.DollBlockEntity;
import com.melvoro.playerdoll.Blocks.entity.ModBlockEntities;
import com.melvoro.playerdoll.Items.DollCreativeModeTabs;
import com.melvoro.playerdoll.Items.custom.DollBlockItem;
import com.melvoro.playerdoll.config.Config;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The mod is loaded on the client by the stand-in loader; each test plays the player's part.
class PlayerDollTest {
    /**
     * Every level helper places and reads the doll here; each test makes a fresh Level, so the
     * shared position carries no state between tests.
     */
    private static final BlockPos POS = new BlockPos(1, 64, 2);
    private static Block block;
    private static Item dollItem;
    private static Item stick;

    @BeforeAll
    static void load() throws Exception {
        // Loading on Dist.CLIENT also fires the client setup, which registers the renderer and
        // item properties that later tests look up.
        FMLModContainer.load(PlayerDoll.class, Dist.CLIENT);
        block = ModBlocks.DOLL_BLOCK.get();
        dollItem = block.m_5456_();
        stick = item("stick");
    }

    /**
     * An id without a colon parses into the minecraft namespace, so item("stick") looks up
     * minecraft:stick.
     */
    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(id));
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("playerdoll", path);
    }

    /**
     * custom_name holds an index into Config.getsimplename(), not text: tag(0, 10) names the doll
     * Player01, as the naming test checks.
     */
    private static CompoundTag tag(int models, int name) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("models", models);
        tag.m_128405_("custom_name", name);
        return tag;
    }

    private static ItemStack dollStack(CompoundTag tag) {
        ItemStack stack = new ItemStack(block);
        stack.m_41751_(tag);
        return stack;
    }

    private static List<Object> placedFrom(ItemStack stack, Direction look) {
        BlockState state = block.m_5573_(new BlockPlaceContext(stack, look));
        return List.of(state.m_61143_(DollBlock.FACING), state.m_61143_(DollBlock.MODELS), state.m_61143_(DollBlock.NAMES));
    }

    // A doll placed at POS by a player looking north, so facing south.
    private static Level placed(int models, int name, boolean clientSide) {
        Level level = new Level(clientSide);
        level.m_7731_(POS, block.m_5573_(new BlockPlaceContext(dollStack(tag(models, name)), Direction.NORTH)), 3);
        return level;
    }

    private static Player holding(ItemStack stack) {
        Player player = new Player();
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    private static ItemStack hand(Player player) {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    private static void use(Level level, Player player) {
        BlockState state = level.getBlockState(POS);
        // The hit result is passed as null, so these tests rely on the block's use handler not
        // reading it.
        state.m_60734_().m_6227_(state, level, POS, player, InteractionHand.MAIN_HAND, null);
    }

    private static ItemStack slot(Level level) {
        // Casts without a check, so calling this where no doll entity stands throws rather than
        // returning an empty stack.
        return ((DollBlockEntity) level.m_7702_(POS)).inventory.getStackInSlot(0);
    }

    private static void setModels(Level level, int models) {
        // Writes the models property straight into the state, bypassing use, to reach values the
        // sneak cycle never produces, such as 12 and 13.
        level.m_7731_(POS, level.getBlockState(POS).m_61124_(DollBlock.MODELS, models), 3);
    }

    private static int models(Level level) {
        return level.getBlockState(POS).m_61143_(DollBlock.MODELS);
    }

    private static LootTable loadTable(String name) {
        LootTable table = new LootTable();
        // The table starts empty, so any pool found afterwards was added by the mod's subscriber
        // to the load event.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.parse(name), table));
        return table;
    }

    // The loot subscriber, renderer and item properties are reached in their own tests.
    @Test
    void loadingTheModRegistersEachPart() {
        assertInstanceOf(DollBlock.class, ForgeRegistries.BLOCKS.getValue(id("doll")));
        assertInstanceOf(DollBlockItem.class, ForgeRegistries.ITEMS.getValue(id("doll")));
        // The id is spelled as the mod registers it; isValid checks that the type accepts the
        // doll's default state.
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(id("roll_blcok_entity")).isValid(block.m_49966_()));
        assertTrue(Registries.f_279569_.getValue(id("boss_rush_tab")) != null);
        assertSame(Config.SPEC, ModLoadingContext.get().getConfigs().get(ModConfig.Type.COMMON));
    }

    @Test
    void placingFacesThePlacerAndTakesModelsAndName() {
        // The doll faces opposite to the look: north gives south, east gives west, south gives
        // north; missing tag entries read as 0.
        assertEquals(List.of(Direction.SOUTH, 5, 12), placedFrom(dollStack(tag(5, 12)), Direction.NORTH));
        CompoundTag onlyModels = new CompoundTag();
        onlyModels.m_128405_("models", 4);
        assertEquals(List.of(Direction.WEST, 4, 0), placedFrom(dollStack(onlyModels), Direction.EAST));
        assertEquals(List.of(Direction.NORTH, 0, 0), placedFrom(new ItemStack(block), Direction.SOUTH));
        assertInstanceOf(DollBlockEntity.class, placed(5, 12, false).m_7702_(POS));
    }

    @Test
    void rightClickStoresOneItemOnlyInAnEmptySlot() {
        Level level = placed(0, 0, false);
        Player player = holding(new ItemStack(stick, 5));
        use(level, player);
        // From a hand of 5 sticks one is stored and 4 stay in hand.
        assertEquals(List.of(stick, 1, 4), List.of(slot(level).m_41720_(), slot(level).getCount(), hand(player).getCount()));
        Player other = holding(new ItemStack(item("bone")));
        use(level, other);
        // The slot is full, so the bone is refused and stays in the other player's hand.
        assertEquals(List.of(stick, 1), List.of(slot(level).m_41720_(), hand(other).getCount()));
    }

    @Test
    void rightClickWithAnEmptyHandTakesTheItemBack() {
        Level level = placed(0, 0, false);
        Player player = holding(new ItemStack(stick));
        use(level, player);
        // The first use stores the only stick and leaves the hand empty, so the second use is the
        // empty-hand case and returns it.
        use(level, player);
        assertSame(stick, hand(player).m_41720_());
        assertTrue(slot(level).m_41619_());
    }

    @Test
    void sneakClickStepsThePoseOnTheServerAndSkipsTheSpecialOne() {
        Level level = placed(0, 0, false);
        Player player = holding(ItemStack.f_41583_);
        player.setShiftKeyDown(true);
        List<Integer> seen = new ArrayList<>();
        // Twelve sneak-clicks from 0 give 1 to 11 and then 0: with the default Config.MODEL of
        // [12], pose 12 is passed over.
        for (int i = 0; i < 12; i++) {
            use(level, player);
            seen.add(models(level));
        }
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0), seen);
        setModels(level, 13);
        // At pose 13 a sneak-click changes nothing and sends the player the nomodel message.
        use(level, player);
        assertEquals(13, models(level));
        assertEquals(List.of(Component.m_237115_("block.playerdoll.doll.nomodel")), player.messages);
        Config.MODEL.set(List.of(15));
        try {
            // With Config.MODEL [15], 12 steps to 14 and 14 wraps to 0; with [13], 12 goes
            // straight to 0.
            setModels(level, 12);
            use(level, player);
            assertEquals(14, models(level));
            use(level, player);
            assertEquals(0, models(level));
            Config.MODEL.set(List.of(13));
            setModels(level, 12);
            use(level, player);
            assertEquals(0, models(level));
        } finally {
            // Set back in finally so a failing assertion cannot leave the override for other
            // tests.
            Config.MODEL.set(null);
        }
        Level client = placed(0, 0, true);
        // On a client-side level a sneak-click leaves the pose at 0, so stepping happens only on
        // the server.
        use(client, player);
        assertEquals(0, models(client));
    }

    @Test
    void theSpecialItemOfTheDollsNameTogglesTheSpecialPose() {
        Level level = placed(0, 10, false);
        Player player = holding(new ItemStack(item("heart_of_the_sea")));
        // Name index 10 is the first of Config.getspecialint() and heart_of_the_sea the first of
        // getspecialitem(), so this pair sets pose 13; a second use resets it to 0, and the item
        // is neither stored nor used up.
        use(level, player);
        assertEquals(13, models(level));
        use(level, player);
        assertEquals(List.of(0, 1, true), List.of(models(level), hand(player).getCount(), slot(level).m_41619_()));
        // Any other item is stored as usual, even on a doll with a special name.
        use(level, holding(new ItemStack(item("spyglass"))));
        assertSame(item("spyglass"), slot(level).m_41720_());
    }

    @Test
    void breakingDropsTheDollAndSpillsTheItemWhileAPoseChangeSpillsNothing() {
        Level level = placed(3, 11, false);
        List<ItemStack> drops = block.m_49635_(level.getBlockState(POS), null);
        // The drop list is the doll item alone, carrying the same models and custom_name as the
        // placed state.
        assertEquals(List.of(1, dollItem, tag(3, 11)), List.of(drops.size(), drops.get(0).m_41720_(), drops.get(0).m_41783_()));
        use(level, holding(new ItemStack(stick)));
        setModels(level, 4);
        // Changing only the pose keeps the block, so the stored stick is not spilled; replacing it
        // with air spills it at POS and removes the entity.
        assertTrue(level.spilled.isEmpty());
        level.m_7731_(POS, Level.AIR, 3);
        assertSame(stick, level.spilled.get(POS).get(0).m_41720_());
        assertNull(level.m_7702_(POS));
    }

    @Test
    void pickBlockKeepsModelsAndName() {
        Level level = placed(6, 20, false);
        // Pick block gives the doll item with the state's models 6 and name 20 written back as a
        // tag.
        ItemStack picked = block.getCloneItemStack(level.getBlockState(POS), null, level, POS, new Player());
        assertEquals(List.of(dollItem, tag(6, 20)), List.of(picked.m_41720_(), picked.m_41783_()));
    }

    @Test
    void rotateAndMirrorTurnTheFacing() {
        BlockState north = block.m_49966_().m_61124_(DollBlock.FACING, Direction.NORTH);
        BlockState east = north.m_61124_(DollBlock.FACING, Direction.EAST);
        // North turned clockwise is east; a left-right mirror turns north to south; a front-back
        // mirror turns east to west.
        assertEquals(List.of(Direction.EAST, Direction.SOUTH, Direction.WEST), List.of(north.m_60717_(Rotation.CLOCKWISE_90),
                block.m_6943_(north, Mirror.LEFT_RIGHT), block.m_6943_(east, Mirror.FRONT_BACK))
                .stream().map(state -> state.m_61143_(DollBlock.FACING)).toList());
    }

    @Test
    void theStoredItemIsSavedLoadedAndSentToTheClient() {
        Level level = placed(0, 0, false);
        use(level, holding(new ItemStack(stick)));
        DollBlockEntity server = (DollBlockEntity) level.m_7702_(POS);
        // Round trip: the saved tag loaded into a fresh entity restores the stick, and the update
        // packet's tag does the same on a client level.
        CompoundTag saved = server.m_187482_();
        DollBlockEntity loaded = new DollBlockEntity(POS, level.getBlockState(POS));
        loaded.m_142466_(saved);
        assertSame(stick, loaded.inventory.getStackInSlot(0).m_41720_());
        Level client = placed(0, 0, true);
        client.m_7702_(POS).m_142466_(((ClientboundBlockEntityDataPacket) server.m_58483_()).getTag());
        assertSame(stick, slot(client).m_41720_());
    }

    @Test
    void aDollItemIsNamedAfterItsCustomNameIndex() {
        assertEquals("Player01", dollStack(tag(0, 10)).m_41786_().getString());
        // Index 33 is past the 33 simple names (0 to 32), so the stack keeps the block's own name;
        // a string custom_name is ignored too.
        assertEquals(block.m_49954_(), dollStack(tag(0, 33)).m_41786_());
        ItemStack stringName = new ItemStack(block);
        DollBlockItem.setCustomNameToStack(stringName, "Player01");
        assertEquals(block.m_49954_(), stringName.m_41786_());
    }

    @Test
    void theShareTagSendsTheNamesIndexAndModelZeroForTheSpecialPose() {
        ItemStack player05 = dollStack(tag(13, 0));
        player05.setHoverName(Component.m_237113_("Player05"));
        // Hover name Player05 is sent as index 14 and pose 13 as 0, while getModelsFromStack still
        // reads 13 from the stack itself.
        CompoundTag sent = dollItem.getShareTag(player05);
        assertEquals(13, DollBlockItem.getModelsFromStack(player05));
        assertEquals(List.of(0, 14), List.of(sent.m_128451_("models"), sent.m_128451_("custom_name")));
        ItemStack stranger = dollStack(tag(2, 12));
        stranger.setHoverName(Component.m_237113_("Nobody"));
        // A hover name not among the simple names sends index 0.
        assertEquals(0, dollItem.getShareTag(stranger).m_128451_("custom_name"));
        // With no hover name the stored name index 12 is sent as 0, and pose 13 is kept.
        assertEquals(tag(13, 0), dollItem.getShareTag(dollStack(tag(13, 12))));
    }

    @Test
    void itemModelPropertiesReadModelsAndName() {
        var models = ItemProperties.getProperty(dollItem, id("models"));
        var name = ItemProperties.getProperty(dollItem, id("custom_name"));
        ItemStack tagged = dollStack(tag(7, 15));
        // The properties return the tag ints as floats, and 0 for a stack with no tag.
        assertEquals(List.of(7f, 15f), List.of(models.unclampedCall(tagged, null, null, 0), name.unclampedCall(tagged, null, null, 0)));
        assertEquals(List.of(0f, 0f), List.of(models.unclampedCall(new ItemStack(block), null, null, 0), name.unclampedCall(new ItemStack(block), null, null, 0)));
    }

    @Test
    void chestTablesGetTheDollPoolWhileBuildIsOn() {
        LootTable chest = loadTable("minecraft:chests/simple_dungeon");
        var pool = chest.getPool("playerdoll:doll");
        // The pool rolls 1 to 2 times over 133 entries: one empty entry of weight 5000 and 132
        // doll entries of weight 1.
        assertEquals(List.of(1f, 2f, 133, 5000), List.of(pool.rolls().min(), pool.rolls().max(), pool.entries().size(), pool.entries().get(0).getWeight()));
        assertTrue(pool.entries().get(0).createItemStack().m_41619_());
        List<String> simpleNames = Config.getsimplename();
        for (int i = 1; i < 133; i++) {
            ItemStack stack = pool.entries().get(i).createItemStack();
            // Entry i holds pose (i - 1) / 11 and name 10 + (i - 1) % 11, so 12 poses times names
            // 10 to 20; entry 12 is pose 1 named Player01.
            int name = 10 + (i - 1) % 11;
            assertEquals(List.of(1, dollItem, (i - 1) / 11, name, simpleNames.get(name)), List.of(pool.entries().get(i).getWeight(), stack.m_41720_(),
                    stack.m_41783_().m_128451_("models"), stack.m_41783_().m_128451_("custom_name"), stack.m_41786_().getString()));
        }
        List<ItemStack> rolled = new ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            rolled.addAll(chest.getRandomItems(RandomSource.m_216327_()));
        }
        assertTrue(rolled.stream().anyMatch(stack -> stack.m_41720_() == dollItem && simpleNames.contains(stack.m_41786_().getString())));
        // A zombie's entity table gets no pool, and with Config.BUILD false chests get none
        // either.
        assertNull(loadTable("minecraft:entities/zombie").getPool("playerdoll:doll"));
        Config.BUILD.set(false);
        try {
            assertNull(loadTable("minecraft:chests/simple_dungeon").getPool("playerdoll:doll"));
        } finally {
            Config.BUILD.set(null);
        }
    }

    @Test
    void theCreativeTabShowsAndListsTheDoll() {
        var tab = DollCreativeModeTabs.DOLL_TAB.get();
        assertEquals(Component.m_237115_("creativetab.doll_tab"), tab.getDisplayName());
        assertSame(dollItem, tab.getIconItem().m_41720_());
        assertEquals(List.of(dollItem), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void theConfigHoldsItsDefaultsAndGettersReturnCopies() {
        List<String> simpleNames = Config.getsimplename();
        assertEquals(List.of(33, "Player01", 21, 10, List.of(12), true), List.of(simpleNames.size(), simpleNames.get(10),
                Config.getspecialname().size(), Config.getspecialint().get(0), Config.getmodel(), Config.getisbuild()));
        // Clearing the returned list leaves the config's 33 names intact, so the getters hand out
        // copies.
        simpleNames.clear();
        assertEquals(33, Config.getsimplename().size());
        List<Item> items = Config.getspecialitem();
        assertEquals(List.of(21, item("heart_of_the_sea"), item("baked_potato")), List.of(items.size(), items.get(0), items.get(20)));
    }

    @Test
    void theRendererDrawsTheHeldItemAtThePoseOfModelAndFacing() {
        Level level = placed(0, 0, false);
        use(level, holding(new ItemStack(stick)));
        // Block light 7 and sky light 12 pack to 7 << 4 | 12 << 20, the light the renderer is
        // expected to pass on.
        level.setBrightness(LightLayer.BLOCK, POS, 7);
        level.setBrightness(LightLayer.SKY, POS, 12);
        // The provider is created with a null context, so the renderer must not need it.
        var renderer = BlockEntityRenderers.getProvider(ModBlockEntities.DOLL_BLOCK_ENTITY.get()).create(null);
        var drawn = Minecraft.m_91087_().m_91291_().drawn;
        PoseStack poseStack = new PoseStack();
        renderer.m_6922_((DollBlockEntity) level.m_7702_(POS), 0f, poseStack, null, 0, 0);
        level.m_7731_(POS, level.getBlockState(POS).m_61124_(DollBlock.FACING, Direction.NORTH), 3);
        renderer.m_6922_((DollBlockEntity) level.m_7702_(POS), 0f, poseStack, null, 0, 0);
        // drawn is shared by all tests, so the two renders are read as the last two entries: south
        // first, then north.
        var south = drawn.get(drawn.size() - 2);
        assertEquals(List.of(stick, ItemDisplayContext.FIXED, 7 << 4 | 12 << 20), List.of(south.stack().m_41720_(), south.context(), south.light()));
        float degree = (float) Math.PI / 180f;
        // Facing south the item sits at (0.25, 0.4, 0.75), half size, turned 90° about Y then 45°
        // about Z; facing north it moves to (0.75, 0.4, 0.25) and turns 270°.
        assertTrue(new Matrix4f().translate(0.25f, 0.4f, 0.75f).scale(0.5f).rotateY(90 * degree).rotateZ(45 * degree).equals(south.pose(), 1e-5f));
        assertTrue(new Matrix4f().translate(0.75f, 0.4f, 0.25f).scale(0.5f).rotateY(270 * degree).rotateZ(45 * degree).equals(drawn.get(drawn.size() - 1).pose(), 1e-5f));
        // The stack is back at identity, so the renderer pops every pose it pushes.
        assertEquals(new Matrix4f(), poseStack.last());
    }
}
