/*
 * Runs on every living entity update and enforces per-tick limits according to the mode. In Easier
 * mode, non-players have field_70172_ad capped at 11. For players, Easier counts hRTR down and
 * uses it to raise field_70172_ad, calls func_70691_i(1) on ticks divisible by 200 and 1200, and
 * raises six attributes to minimum values. Harder caps field_70172_ad and one attribute by world
 * difficulty.
 */
package com.teltavel.woh.mdiff.procedures;

import com.teltavel.woh.mdiff.ConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.world.Difficulty;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnLivingTickProcedure
{
	@Mod.EventBusSubscriber
	private static class GlobalTrigger
	{
		@SubscribeEvent
		public static void onLivingTick(LivingEvent.LivingUpdateEvent event)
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
		LivingEvent.LivingUpdateEvent event = (LivingEvent.LivingUpdateEvent) dependencies.get("event");
		LivingEntity entity = event.getEntityLiving();

		// This is the only branch that touches non-players, and only in Easier mode.
		if ((!(entity instanceof PlayerEntity)) && ConfigHandler.Mode.get().equals("Easier"))
		{
			if (entity.field_70172_ad > 11)
			{entity.field_70172_ad = 11;}
		}
		if (entity instanceof PlayerEntity)
		{
			PlayerEntity playerEntity = (PlayerEntity) entity;
			if (ConfigHandler.Mode.get().equals("Easier"))
			{
				playerEntity.func_184811_cZ().func_185142_b(playerEntity.func_184614_ca().func_77973_b());
				playerEntity.func_184811_cZ().func_185142_b(playerEntity.func_184592_cb().func_77973_b());
				// hRTR drops by one per tick while positive, so the 20 stored by
				// OnLivingHurtProcedure reaches 0 after 20 ticks. The clamp at 30 runs after the
				// decrement, so any larger value ends the tick at 30.
				if (playerEntity.getPersistentData().func_74763_f("hRTR") > 0)
				{
					playerEntity.getPersistentData().func_74772_a("hRTR", playerEntity.getPersistentData().func_74763_f("hRTR") - 1);
				}
				if (playerEntity.getPersistentData().func_74763_f("hRTR") > 30)
				{
					playerEntity.getPersistentData().func_74772_a("hRTR", 30);
				}
				// field_70172_ad is raised to hRTR only when it is more than 10 below it. For
				// example, hRTR 25 with field_70172_ad 14 gives 25, while 15 is left alone.
				if (playerEntity.field_70172_ad < playerEntity.getPersistentData().func_74763_f("hRTR") - 10)
				{
					playerEntity.field_70172_ad = (int) playerEntity.getPersistentData().func_74763_f("hRTR");
				}
				playerEntity.field_71090_bL = 0;
				playerEntity.func_70015_d(0);
				playerEntity.func_195063_d(Effects.field_76438_s);
				playerEntity.func_195063_d(Effects.field_76436_u);
				playerEntity.func_195063_d(Effects.field_82731_v);
				// Both checks use modulo on field_70173_aa, so on a count such as 1200 both pass
				// and func_70691_i(1) runs twice in that tick.
				if ((playerEntity.field_70173_aa % 200 == 0))
				{
					playerEntity.func_70691_i(1);
				}
				if ((playerEntity.field_70173_aa % 1200 == 0))
				{
					playerEntity.func_70691_i(1);
				}
				// Each of the six blocks from here sets a floor: the attribute's value is read and
				// set to the listed minimum only when it is below it, and higher values are kept.
				if (playerEntity.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111125_b() < 1)
				{
					playerEntity.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111128_a(1);
				}
				if (playerEntity.func_110148_a(Attributes.field_233823_f_).func_111125_b() < 2)
				{
					playerEntity.func_110148_a(Attributes.field_233823_f_).func_111128_a(2);
				}
				if (playerEntity.func_110148_a(Attributes.field_233818_a_).func_111125_b() < 20)
				{
					playerEntity.func_110148_a(Attributes.field_233818_a_).func_111128_a(20);
				}
				if (playerEntity.func_110148_a(Attributes.field_233827_j_).func_111125_b() < 12)
				{
					playerEntity.func_110148_a(Attributes.field_233827_j_).func_111128_a(12);
				}
				if (playerEntity.func_110148_a(Attributes.field_233825_h_).func_111125_b() < 4.4)
				{
					playerEntity.func_110148_a(Attributes.field_233825_h_).func_111128_a(4.4);
				}
				if (playerEntity.func_110148_a(Attributes.field_233820_c_).func_111125_b() < 0.3)
				{
					playerEntity.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.3);
				}
			}
			if (ConfigHandler.Mode.get().equals("Harder"))
			{
				// A player's field_70172_ad is first capped at 12, then tightened by difficulty:
				// 11 on NORMAL and 0 on HARD.
				if (entity.field_70172_ad > 12)
				{entity.field_70172_ad = 12;}
				// On EASY and PEACEFUL the attribute is set to 4 on every tick whatever its
				// current value, whereas NORMAL and HARD only lower it to 3.8 or 3.6.
				if (playerEntity.func_130014_f_().func_175659_aa() == Difficulty.EASY || playerEntity.func_130014_f_().func_175659_aa() == Difficulty.PEACEFUL)
				{
					playerEntity.func_110148_a(Attributes.field_233825_h_).func_111128_a(4);
				}
				if (playerEntity.func_130014_f_().func_175659_aa() == Difficulty.NORMAL)
				{
					if (playerEntity.func_110148_a(Attributes.field_233825_h_).func_111125_b() > 3.8)
					{
						playerEntity.func_110148_a(Attributes.field_233825_h_).func_111128_a(3.8);
					}
					if (entity.field_70172_ad > 11)
					{entity.field_70172_ad = 11;}
				}
				if (playerEntity.func_130014_f_().func_175659_aa() == Difficulty.HARD)
				{
					if (playerEntity.func_110148_a(Attributes.field_233825_h_).func_111125_b() > 3.6)
					{
						playerEntity.func_110148_a(Attributes.field_233825_h_).func_111128_a(3.6);
					}
					entity.field_70172_ad = 0;
				}
			}
		}
	}

}
