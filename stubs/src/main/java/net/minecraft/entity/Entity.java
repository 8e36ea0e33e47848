// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public class Entity
{
	private final CompoundNBT persistentData = new CompoundNBT();
	private final World world;
	public double x;
	public double y;
	public double z;
	public int fireTicks;
	public int field_70173_aa;

	public Entity(World world)
	{
		this.world = world;
	}

	public CompoundNBT getPersistentData()
	{
		return persistentData;
	}

	public World func_130014_f_()
	{
		return world;
	}

	public double func_226277_ct_()
	{
		return x;
	}

	public double func_226278_cu_()
	{
		return y;
	}

	public double func_226281_cx_()
	{
		return z;
	}

	public void func_70015_d(int seconds)
	{
		// Always overwrites; the game keeps a longer current burn.
		fireTicks = seconds * 20;
	}
}
