/*
 * Adjusts damage at the LivingHurtEvent stage. In Easier mode it also stores hRTR in the victim's
 * persistent data, which OnLivingAttackedProcedure and OnLivingTickProcedure read. Easier caps and
 * reduces damage to players and gives player-caused hits on other entities at least 2 points.
 * Harder reduces damage to non-players and adds 1 for players, then multiplies by 1.618034 on
 * NORMAL and HARD when func_76346_g is non-null.
 */
package com.teltavel.woh.mdiff.procedures;

import com.teltavel.woh.mdiff.ConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnLivingHurtProcedure
{
	@Mod.EventBusSubscriber
	private static class GlobalTrigger
	{
		@SubscribeEvent
		public static void onLivingHurt(LivingHurtEvent event)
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
		LivingHurtEvent event = (LivingHurtEvent) dependencies.get("event");

		if (ConfigHandler.Mode.get().equals("Easier"))
		{
			if (event.getEntityLiving() instanceof PlayerEntity)
			{
				// The cap runs before the reduction, so the largest result is 32 × 0.70710677 ≈
				// 22.6; a 50 point hit gives the same.
				if (event.getAmount() > 32)
				{
					event.setAmount(32);
				}
				event.setAmount(event.getAmount() * 0.70710677F);
				event.getEntityLiving().getPersistentData().func_74772_a("hRTR", 20);
				event.getEntityLiving().field_70172_ad = 30;
			}
			if (event.getSource().func_76346_g() instanceof PlayerEntity)
			{
				if (!(event.getSource().func_76346_g() == event.getEntityLiving()))
				{
					// The floor runs before the +1, so a 0.3 hit becomes 2 and a 5 hit becomes 6.
					if (event.getAmount() < 1)
					{
						event.setAmount(1);
					}
					event.setAmount(event.getAmount() + 1);
					event.getSource().func_76359_i().func_76348_h().func_151518_m();
				}
			}
		}
		// hardest damage progression
		if (ConfigHandler.Mode.get().equals("Harder"))
		{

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
						// This runs after the +1, so on NORMAL or HARD a 4 point hit becomes (4 +
						// 1) × 1.618034 ≈ 8.09.
						event.setAmount(event.getAmount() * 1.618034F);
						event.getSource().func_76348_h();
					}
					if (event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.HARD)
					{
						event.getSource().func_76348_h().func_151518_m().func_76359_i();
					}
				}
			}
		}
	}

}
