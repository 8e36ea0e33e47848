// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.entity.monster;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class WitherSkeletonEntity extends LivingEntity
{
	public WitherSkeletonEntity(World world)
	{
		super(world);
	}
}
