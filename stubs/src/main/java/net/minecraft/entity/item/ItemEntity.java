// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity
{
	public final ItemStack item;

	public ItemEntity(World world, double x, double y, double z, ItemStack item)
	{
		super(world);
		// Unlike the game, sets no random spin or motion.
		this.x = x;
		this.y = y;
		this.z = z;
		this.item = item;
	}
}
