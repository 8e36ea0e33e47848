// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity
{
	private final CooldownTracker cooldowns = new CooldownTracker();
	private final FoodStats foodStats = new FoodStats();
	public float exhaustion;
	public int field_71090_bL;
	public int field_71068_ca;

	public PlayerEntity(World world)
	{
		super(world);
		func_110148_a(Attributes.field_233823_f_).func_111128_a(1);
	}

	public CooldownTracker func_184811_cZ()
	{
		return cooldowns;
	}

	public FoodStats func_71024_bL()
	{
		return foodStats;
	}

	public void func_71020_j(float amount)
	{
		// Unlike the game, keeps exhaustion here rather than in the food stats.
		exhaustion += amount;
	}
}
