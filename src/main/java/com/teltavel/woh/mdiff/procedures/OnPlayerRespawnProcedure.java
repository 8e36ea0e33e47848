/*
 * Adjusts the new player object in PlayerEvent.Clone, using the original player and the mode.
 * Clones where isWasDeath is false are left unchanged. After a death, Easier copies field_71068_ca
 * from the original and passes fixed values to the new player. Harder passes smaller values to the
 * new player's func_71024_bL object as world difficulty rises.
 */
package com.teltavel.woh.mdiff.procedures;

import com.teltavel.woh.mdiff.ConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.Difficulty;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnPlayerRespawnProcedure
{
	@Mod.EventBusSubscriber
	private static class GlobalTrigger
	{
		@SubscribeEvent
		public static void onPlayerRespawn(PlayerEvent.Clone event)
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
		PlayerEvent.Clone event = (PlayerEvent.Clone) dependencies.get("event");

		if (ConfigHandler.Mode.get().equals("Easier"))
		{
			if (event.isWasDeath())
			{
				// The value is read from getOriginal and written to getPlayer, so it carries over
				// from the dead player to the new one.
				event.getPlayer().field_71068_ca = event.getOriginal().field_71068_ca;
				event.getPlayer().func_71024_bL().func_75114_a(20);
				event.getPlayer().func_71024_bL().func_75119_b(20);
				event.getPlayer().func_71020_j(-20);
				event.getPlayer().func_110149_m(8);
			}
		}
		if (ConfigHandler.Mode.get().equals("Harder"))
		{
			if (event.isWasDeath())
			{
				// EASY and NORMAL each set both values. PEACEFUL changes nothing here, and HARD is
				// handled by the block below.
				if (event.getPlayer().func_130014_f_().func_175659_aa() == Difficulty.EASY)
				{
					event.getPlayer().func_71024_bL().func_75114_a(16);
					event.getPlayer().func_71024_bL().func_75119_b(5);
				}
				if (event.getPlayer().func_130014_f_().func_175659_aa() == Difficulty.NORMAL)
				{
					event.getPlayer().func_71024_bL().func_75114_a(10);
					event.getPlayer().func_71024_bL().func_75119_b(2.5F);
				}
			}
			// After death on HARD, values above 4 are cut to 4, and func_75119_b is set to 0.
			if (event.isWasDeath() && event.getPlayer().func_130014_f_().func_175659_aa() == Difficulty.HARD)
			{
				if (event.getPlayer().func_71024_bL().func_75116_a() > 4)
				{
					event.getPlayer().func_71024_bL().func_75114_a(4);
				}
				event.getPlayer().func_71024_bL().func_75119_b(0);
			}
		}
	}

}
