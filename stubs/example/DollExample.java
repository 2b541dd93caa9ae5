// The start, beside the stand-in (not the mod's code): the game's part for one doll, step by step.
package example;

import com.melvoro.playerdoll.Blocks.ModBlocks;
import com.melvoro.playerdoll.Blocks.entity.DollBlockEntity;
import com.melvoro.playerdoll.PlayerDoll;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

public class DollExample {
    public static void main(String[] args) throws Exception {
        FMLModContainer.load(PlayerDoll.class, Dist.CLIENT);
        Level level = new Level(false);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.m_7731_(pos, ModBlocks.DOLL_BLOCK.get().m_5573_(new BlockPlaceContext(new ItemStack(ModBlocks.DOLL_BLOCK.get()), Direction.NORTH)), 3);
        Player player = new Player();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("stick"))));
        for (String step : List.of("placed by a player looking north", "clicked with a stick", "sneak-clicked", "clicked with an empty hand")) {
            // The placing step has no click. Later steps click, sneaking only on the step whose
            // name starts with sneak.
            if (!step.startsWith("placed")) {
                player.setShiftKeyDown(step.startsWith("sneak"));
                BlockState state = level.getBlockState(pos);
                state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
            }
            System.out.println(step + ": state " + level.getBlockState(pos) + ", slot " + ((DollBlockEntity) level.m_7702_(pos)).inventory.getStackInSlot(0)
                    + ", main hand " + player.m_21120_(InteractionHand.MAIN_HAND));
        }
    }
}
