// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource
{
	private final Entity trueSource;
	public boolean bypassesArmor;
	public boolean absolute;
	public boolean harmsCreative;

	public DamageSource(Entity trueSource)
	{
		this.trueSource = trueSource;
	}

	public Entity func_76346_g()
	{
		return trueSource;
	}

	public DamageSource func_76348_h()
	{
		// The game also sets exhaustion to zero here.
		bypassesArmor = true;
		return this;
	}

	public DamageSource func_151518_m()
	{
		absolute = true;
		return this;
	}

	public DamageSource func_76359_i()
	{
		harmsCreative = true;
		return this;
	}
}
