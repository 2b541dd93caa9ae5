// Stand-in for Minecraft: the custom hover name is kept in the tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        // Only a null item or a count below one is empty here, whereas Minecraft also treats air
        // as empty.
        return item == null || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack m_41777_() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128425_("Name", 8);
    }

    public Component m_41786_() {
        return m_41788_() ? Component.m_237113_(tag.m_128469_("display").getString("Name")) : item.m_7626_(this);
    }

    public void setHoverName(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        // The name is stored as plain text, whereas Minecraft writes it as a JSON text component.
        display.m_128359_("Name", name.getString());
        tag.m_128365_("display", display);
    }

    public CompoundTag save() {
        // The tag is dropped and Count is written as an int, whereas Minecraft writes Count as a
        // byte and also saves the tag.
        CompoundTag saved = new CompoundTag();
        saved.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
        saved.m_128405_("Count", count);
        return saved;
    }

    public static ItemStack of(CompoundTag saved) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(saved.getString("id"))), saved.m_128451_("Count"));
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}
