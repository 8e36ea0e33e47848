// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.item;

public class Items
{
	public static final Item field_196183_dw = new Item();
}
