// Stand-in for Minecraft's ItemStack: an item name and a count.
package net.minecraft.world.item;

public record ItemStack(String item, int count) {
    public static final ItemStack EMPTY = new ItemStack("air", 0);
}
