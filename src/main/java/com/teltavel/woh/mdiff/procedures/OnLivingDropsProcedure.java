/*
 * Changes the items dropped when a living entity dies. It subscribes at HIGH priority, so it runs
 * before listeners at normal or lower priority, and those listeners see its changes. In Easier
 * mode a wither skeleton killed by a player can gain one extra stack with a 30% chance, provided a
 * game rule is true. In Harder mode, on HARD difficulty, a dead player's drop list is emptied.
 */
package com.teltavel.woh.mdiff.procedures;

import com.teltavel.woh.mdiff.ConfigHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class OnLivingDropsProcedure
{
	@Mod.EventBusSubscriber
	private static class GlobalTrigger
	{
		@SubscribeEvent(priority = EventPriority.HIGH)
		public static void onLivingDrops(LivingDropsEvent event)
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
		LivingDropsEvent event = (LivingDropsEvent) dependencies.get("event");

		if (ConfigHandler.Mode.get().equals("Easier"))
		{
			event.getEntityLiving().func_130014_f_().func_82736_K();
			if (event.getEntityLiving() instanceof WitherSkeletonEntity)
			{
				if (event.getSource().func_76346_g() instanceof PlayerEntity)
				{
					// The game rule is read from the dead entity's own world, so the extra drop
					// follows that world's setting.
					if (event.getEntityLiving().func_130014_f_().func_72912_H().func_82574_x().func_223586_b(GameRules.field_223602_e))
					{
						// Math.random returns values in [0, 1), so this passes about 30% of the
						// time, with one roll per qualifying death.
						if (Math.random() < 0.30)
						{
							// The item entity is placed at the dead entity's coordinates in its
							// own world and holds a single Items.field_196183_dw.
							event.getDrops().add(new ItemEntity(event.getEntityLiving().func_130014_f_(), event.getEntityLiving().func_226277_ct_(), event.getEntityLiving().func_226278_cu_(), event.getEntityLiving().func_226281_cx_(), new ItemStack(Items.field_196183_dw, 1)));
						}
					}
				}
			}
		}
		if (ConfigHandler.Mode.get().equals("Harder"))
		{
			if (event.getEntityLiving() instanceof PlayerEntity)
			{
				// Clearing removes every entry, including items added by listeners at higher
				// priority; listeners at lower priority can still add drops afterwards.
				if (event.getEntityLiving().func_130014_f_().func_175659_aa() == Difficulty.HARD)
				{event.getDrops().clear();}
			}
		}
	}

}
