/*
 * Scales both the fall distance and the damage multiplier of a LivingFallEvent by mode and world
 * difficulty. Easier shrinks both for players. Harder raises them for players in steps that stack
 * as difficulty rises, and lowers them slightly for non-players.
 */
package com.teltavel.woh.mdiff.procedures;

import com.teltavel.woh.mdiff.ConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnLivingFallProcedure
{
	@Mod.EventBusSubscriber
	private static class GlobalTrigger
	{
		@SubscribeEvent
		public static void onLivingFall(LivingFallEvent event)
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
		LivingFallEvent event = (LivingFallEvent) dependencies.get("event");

		if (ConfigHandler.Mode.get().equals("Easier"))
		{
			if (event.getEntityLiving() instanceof PlayerEntity)
			{
				// Both values get the same factor, so a 10 block fall with multiplier 1 becomes
				// 6.2 blocks at 0.62.
				event.setDamageMultiplier(event.getDamageMultiplier() * 0.62F);
				event.setDistance(event.getDistance() * 0.62F);
			}
		}
		if (ConfigHandler.Mode.get().equals("Harder"))
		{

			if (event.getEntityLiving() instanceof PlayerEntity)
			{

				// The factors compound. On HARD a player's multiplier becomes 1.5 × 1.2 × 1.24 =
				// 2.232 and the distance 1.2 × 1.35 = 1.62. On NORMAL they become 1.8 and 1.2. On
				// EASY or PEACEFUL only the 1.5 multiplier applies.
				event.setDamageMultiplier(event.getDamageMultiplier() * 1.5F);
				if (event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.NORMAL || event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.HARD)
				{
					event.setDamageMultiplier(event.getDamageMultiplier() * 1.2F);
					event.setDistance(event.getDistance() * 1.2F);
				}
				if (event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.HARD)
				{
					event.setDamageMultiplier(event.getDamageMultiplier() * 1.24F);
					event.setDistance(event.getDistance() * 1.35F);
				}

			}
			// This is the complement of the player test, so in Harder mode every non-player gets
			// 0.9 on both values at any difficulty.
			if (!(event.getEntityLiving() instanceof PlayerEntity))
			{
				event.setDamageMultiplier(event.getDamageMultiplier() * 0.9F);
				event.setDistance(event.getDistance() * 0.9F);
			}
		}
	}

}
