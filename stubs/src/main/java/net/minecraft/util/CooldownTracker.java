// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.util;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.Item;

public class CooldownTracker
{
	public final Set<Item> items = new HashSet<>();

	public void func_185142_b(Item item)
	{
		items.remove(item);
	}
}
