/*
 * Rescales the damage amount on living entities according to the configured mode. It runs at the
 * LivingDamageEvent stage, after the attack and hurt stages that the other procedures handle.
 * Easier softens damage to players and adds a point to hits by players on other entities. Harder
 * reduces damage to non-players and raises it for players, doubling it on HARD difficulty.
 */
package com.teltavel.woh.mdiff.procedures;

import com.teltavel.woh.mdiff.ConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnLivingDamageProcedure
{
	@Mod.EventBusSubscriber
	private static class GlobalTrigger
	{
		@SubscribeEvent
		public static void onLivingDamage(LivingDamageEvent event)
		{
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies)
	{
		if (dependencies.get("event") == null)
		{
			return;
		}
		LivingDamageEvent event = (LivingDamageEvent) dependencies.get("event");

		if (ConfigHandler.Mode.get().equals("Easier"))
		{
			if (event.getEntityLiving() instanceof PlayerEntity)
			{
				// The same factor is also applied in OnLivingHurtProcedure, so a 10 point hit on a
				// player becomes about 7.07 there and about 5.0 here.
				event.setAmount(event.getAmount() * 0.70710677F);
				event.getEntityLiving().field_70172_ad = 30;
			}
			if (event.getSource().func_76346_g() instanceof PlayerEntity)
			{
				if (!(event.getSource().func_76346_g() == event.getEntityLiving()))
				{
					// For a player hit by another player, the reduction above runs first, so 4
					// becomes about 2.83 and then 3.83.
					event.setAmount(event.getAmount() + 1);
					event.getSource().func_76359_i().func_76348_h().func_151518_m();
				}
			}
		}
		// hardest damage progression
		if (ConfigHandler.Mode.get().equals("Harder"))
		{

			// The two tests are complements of each other, so every entity takes exactly one of
			// these paths.
			if (!(event.getEntityLiving() instanceof PlayerEntity))
			{
				event.setAmount(event.getAmount() * 0.70710677F);
				event.getEntityLiving().field_70172_ad = 30;
			}
			if (event.getEntityLiving() instanceof PlayerEntity)
			{

				event.setAmount(event.getAmount() + 1);
				if (event.getSource().func_76346_g() != null)
				{
					if (event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.NORMAL || event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.HARD)
					{
						event.getSource().func_76348_h();
					}
					if (event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.HARD)
					{
						// The doubling comes after the +1, so on HARD a 5 point hit with a
						// non-null func_76346_g becomes (5 + 1) × 2 = 12.
						event.setAmount(event.getAmount() * 2);
						event.getSource().func_76348_h().func_151518_m().func_76359_i();
					}
				}
			}
		}
	}

}
