/*
 * Reacts to each attack on a living entity according to the configured mode. The nested subscriber
 * wraps the event in a map under the key event and hands it to executeProcedure, which casts it
 * back. In Easier mode an attack on a player is cancelled while the player's hRTR value or
 * field_70172_ad exceeds 10. The Harder branch never cancels the event.
 */
package com.teltavel.woh.mdiff.procedures;

import com.teltavel.woh.mdiff.ConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnLivingAttackedProcedure
{
	@Mod.EventBusSubscriber
	private static class GlobalTrigger
	{
		@SubscribeEvent
		public static void onLivingAttacked(LivingAttackEvent event)
		{
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}

	public static void executeProcedure(Map<String, Object> dependencies)
	{
		// A missing or null entry ends the call with no effect.
		if (dependencies.get("event") == null)
		{
			return;
		}
		LivingAttackEvent event = (LivingAttackEvent) dependencies.get("event");

		if (ConfigHandler.Mode.get().equals("Easier"))
		{
			if (event.getEntityLiving() instanceof PlayerEntity)
			{
				PlayerEntity playerEntity = (PlayerEntity) event.getEntityLiving();
				// Both tests are strict, so a value of exactly 10 does not cancel.
				// OnLivingHurtProcedure stores 20 in hRTR and OnLivingTickProcedure lowers it by
				// one per tick, so the hRTR test alone stops cancelling once the value reaches 10.
				if (playerEntity.getPersistentData().func_74763_f("hRTR") - 10 > 0 || playerEntity.field_70172_ad - 10 > 0)
				{
					event.setCanceled(true);
				}
			}
			// Checked separately from the player test above, so one player attacking another
			// passes through both blocks; the identity check excludes an entity hitting itself.
			if (event.getSource().func_76346_g() instanceof PlayerEntity)
			{
				if (!(event.getSource().func_76346_g() == event.getEntityLiving()))
				{
					event.getSource().func_76359_i().func_76348_h().func_151518_m();
				}
			}
		}
		// hardest damage progression
		if (ConfigHandler.Mode.get().equals("Harder"))
		{
			if (event.getEntityLiving() instanceof PlayerEntity)
			{
				if (event.getSource().func_76346_g() != null)
				{
					// NORMAL and HARD both pass this test, so on HARD both blocks run.
					if (event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.NORMAL || event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.HARD)
					{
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
