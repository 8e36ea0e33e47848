// Stand-in for the game's part: loads the mod as Forge does, posts the events a game would and prints what the mod left.
package host;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

public class Example
{
	/**
	 * Arguments: mod jar, world difficulty, damage (default 10), fall distance (default 10).
	 */
	public static void main(String[] args) throws Exception
	{
		ModLoader.load(Paths.get(args[0]), Paths.get("config"));
		World world = new World(Difficulty.valueOf(args[1].toUpperCase()));
		float damage = args.length > 2 ? Float.parseFloat(args[2]) : 10;
		PlayerEntity player = new PlayerEntity(world);
		System.out.printf("zombie hits player: %s, hurt-resistance %d, hRTR %d%n", hit(player, new DamageSource(new LivingEntity(world)), damage), player.field_70172_ad, player.getPersistentData().func_74763_f("hRTR"));
		DamageSource source = new DamageSource(new PlayerEntity(world));
		System.out.printf("player hits player: %s, bypasses armor %b, absolute %b%n", hit(new PlayerEntity(world), source, damage), source.bypassesArmor, source.absolute);
		System.out.printf("player hits zombie: %s%n", hit(new LivingEntity(world), new DamageSource(player), damage));
		LivingFallEvent fall = post(new LivingFallEvent(player, args.length > 3 ? Float.parseFloat(args[3]) : 10, 1));
		System.out.printf("player falls: distance %.2f, damage multiplier %.2f%n", fall.getDistance(), fall.getDamageMultiplier());

		player = new PlayerEntity(world);
		player.mainHand = new ItemStack(Items.field_196183_dw, 1);
		player.func_184811_cZ().items.add(Items.field_196183_dw);
		player.effects.addAll(Arrays.asList(Effects.field_76438_s, Effects.field_76436_u, Effects.field_82731_v));
		player.func_70015_d(8);
		player.health = 10;
		player.field_70172_ad = 20;
		for (player.field_70173_aa = 1; player.field_70173_aa <= 200; player.field_70173_aa++)
		{
			post(new LivingEvent.LivingUpdateEvent(player));
		}
		System.out.printf("player after 200 updates: health %.1f, on cooldown %b, effects %d, on fire %b, hRTR %d, hurt-resistance %d, attack speed %.1f, reach %.1f, attack damage %.1f, max health %.1f, armor toughness %.1f, knockback resistance %.1f%n", player.health, !player.func_184811_cZ().items.isEmpty(), player.effects.size(), player.fireTicks > 0, player.getPersistentData().func_74763_f("hRTR"), player.field_70172_ad,
			player.func_110148_a(Attributes.field_233825_h_).func_111125_b(), player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111125_b(), player.func_110148_a(Attributes.field_233823_f_).func_111125_b(), player.func_110148_a(Attributes.field_233818_a_).func_111125_b(), player.func_110148_a(Attributes.field_233827_j_).func_111125_b(), player.func_110148_a(Attributes.field_233820_c_).func_111125_b());

		int skulls = 0;
		for (int kill = 0; kill < 20; kill++)
		{
			skulls += post(new LivingDropsEvent(new WitherSkeletonEntity(world), new DamageSource(player), new ArrayList<>())).getDrops().size();
		}
		System.out.printf("wither skeleton killed by the player 20 times: %d skulls added%n", skulls);

		ArrayList<ItemEntity> drops = new ArrayList<>(Arrays.asList(new ItemEntity(world, 0, 64, 0, player.mainHand), new ItemEntity(world, 0, 64, 0, new ItemStack(Items.field_196183_dw, 16))));
		post(new LivingDropsEvent(player, new DamageSource(new LivingEntity(world)), drops));
		player.field_71068_ca = 7;
		PlayerEntity respawned = post(new PlayerEvent.Clone(new PlayerEntity(world), player, true)).getPlayer();
		System.out.printf("player dies and respawns: %d of 2 drops left, food %d, saturation %.1f, experience level %d, absorption %.1f%n", drops.size(), respawned.func_71024_bL().func_75116_a(), respawned.func_71024_bL().saturation, respawned.field_71068_ca, respawned.absorption);
	}

	/**
	 * Posts an attack, then, unless it is cancelled, the hurt and the damage that follow it.
	 */
	private static String hit(LivingEntity target, DamageSource source, float damage)
	{
		if (post(new LivingAttackEvent(target, source, damage)).isCanceled())
		{
			return "attack cancelled";
		}
		// The game lowers the amount for armor, effects and absorption between LivingHurtEvent and
		// LivingDamageEvent; this passes the hurt result straight on.
		float hurt = post(new LivingHurtEvent(target, source, damage)).getAmount();
		return String.format("attack not cancelled, after hurt %.2f, after damage %.2f", hurt, post(new LivingDamageEvent(target, source, hurt)).getAmount());
	}

	private static <E extends Event> E post(E event)
	{
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}
}
