/*
 * Loads the built mod classes as the game would, posts Forge events for players and other entities
 * through the event bus, and checks what the handlers leave on each event, entity or damage
 * source. Most tests start with mode, which rewrites the config file in the shared static folder
 * and reloads, so ConfigHandler.Mode keeps that value until the next mode call. Each check builds
 * fresh entities and worlds. The helpers return either the posted event or a string of the state
 * to compare. Arrays indexed by Difficulty.ordinal() hold the expected result for PEACEFUL, EASY,
 * NORMAL and HARD, in that order.
 */
package com.teltavel.woh.mdiff;

import static java.nio.charset.StandardCharsets.UTF_8;
import static net.minecraft.world.Difficulty.EASY;
import static net.minecraft.world.Difficulty.HARD;
import static net.minecraft.world.Difficulty.NORMAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.teltavel.woh.mdiff.procedures.OnLivingAttackedProcedure;
import com.teltavel.woh.mdiff.procedures.OnLivingDamageProcedure;
import com.teltavel.woh.mdiff.procedures.OnLivingDropsProcedure;
import com.teltavel.woh.mdiff.procedures.OnLivingFallProcedure;
import com.teltavel.woh.mdiff.procedures.OnLivingHurtProcedure;
import com.teltavel.woh.mdiff.procedures.OnLivingTickProcedure;
import com.teltavel.woh.mdiff.procedures.OnPlayerRespawnProcedure;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;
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
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MdiffTest
{
	/**
	 * The path is relative to the working directory, so the mod must already be compiled there
	 * when the tests run.
	 */
	private static final Path CLASSES = Paths.get("target/classes");

	/**
	 * Because the field is static, this one folder serves every test in the class, and mode
	 * overwrites the same mdiff-common.toml in it.
	 */
	@TempDir
	static Path config;

	@Test
	void startWritesTheDefaultConfigAndReadsItsEdits(@TempDir Path folder) throws Exception
	{
		// Loading into an empty folder makes the loader write the default file, which the next
		// lines read back.
		ModLoader.load(CLASSES, folder);
		Path file = folder.resolve("mdiff-common.toml");
		String text = new String(Files.readAllBytes(file), UTF_8);
		// The (?s) flag lets \s match line breaks, so the pattern checks only the header, the
		// comment, the Difficulty line and their order, not the exact spacing.
		assertTrue(text.matches("(?s)\\s*\\[\"Choose your difficulty mode\"]\\s+#Available options are 'Easier' and 'Harder'. \\[default: Harder]\\s+Difficulty = \"Harder\"\\s*"), text);
		// "Easier" is still a string, the same type as the default, so the second load keeps it
		// instead of restoring "Harder".
		Files.write(file, text.replace("\"Harder\"", "\"Easier\"").getBytes(UTF_8));
		ModLoader.load(CLASSES, folder);
		assertEquals("Easier", ConfigHandler.Mode.get());
	}

	@Test
	void attack() throws Exception
	{
		mode("Easier");
		PlayerEntity player = player(NORMAL);
		// These cases expect the attack to be cancelled at hRTR 11 whatever the hurt-resistance
		// is. At hRTR 10 it is cancelled with hurt-resistance 11 and let through at 10, so a value
		// above 10 in either counter cancels.
		player.getPersistentData().func_74772_a("hRTR", 11);
		assertTrue(attack(player, null).isCanceled());
		player.getPersistentData().func_74772_a("hRTR", 10);
		player.field_70172_ad = 11;
		assertTrue(attack(player, null).isCanceled());
		player.field_70172_ad = 10;
		assertFalse(attack(player, null).isCanceled());
		// In Easier, a player attacker is expected to set all three source flags, while a player
		// hitting itself sets none.
		assertEquals("bypass absolute creative ", marks(attack(player, player(NORMAL)).getSource()));
		assertEquals("", marks(attack(player, player).getSource()));

		mode("Harder");
		// Per ordinal, for an attack by a non-player: PEACEFUL and EASY set no flag, NORMAL sets
		// only bypass, and HARD sets all three.
		String[] marks = {"", "", "bypass ", "bypass absolute creative "};
		for (Difficulty difficulty : Difficulty.values())
		{
			PlayerEntity target = player(difficulty);
			assertEquals(marks[difficulty.ordinal()], marks(attack(target, new LivingEntity(target.func_130014_f_())).getSource()));
		}
		// With no attacker, even HARD sets no flag.
		assertEquals("", marks(attack(player(HARD), null).getSource()));
	}

	@Test
	void hurt() throws Exception
	{
		mode("Easier");
		PlayerEntity player = player(NORMAL);
		// A hit of 50 tests the cap at 32, and the null attacker keeps the player-attacker step
		// out of the result.
		assertEquals(22.627f, hurt(player, null, 50), 0.001);
		assertEquals(20, player.getPersistentData().func_74763_f("hRTR"));
		assertEquals(30, player.field_70172_ad);
		assertEquals(8.071f, hurt(player(NORMAL), player(NORMAL), 10), 0.001);

		mode("Harder");
		LivingEntity zombie = new LivingEntity(new World(NORMAL));
		// The attacker here is a player, which the Harder branch for non-player targets does not
		// look at.
		assertEquals(7.071f, hurt(zombie, player, 10), 0.001);
		assertEquals(30, zombie.field_70172_ad);
		// Per ordinal: every difficulty adds 1, but the 1.618034 factor applies only on NORMAL and
		// HARD, so the first two entries stay at 11.
		float[] amounts = {11, 11, 17.798f, 17.798f};
		for (Difficulty difficulty : Difficulty.values())
		{
			assertEquals(amounts[difficulty.ordinal()], hurt(player(difficulty), zombie, 10), 0.001);
		}
		// With no attacker there is no factor even on HARD, which leaves 10 + 1.
		assertEquals(11, hurt(player(HARD), null, 10), 0.001);
	}

	@Test
	void damage() throws Exception
	{
		mode("Easier");
		// In Easier, the damage step is expected to scale a player's damage of 10 to about 7.071
		// as well.
		assertEquals(7.071f, post(new LivingDamageEvent(player(NORMAL), new DamageSource(null), 10)).getAmount(), 0.001);

		mode("Harder");
		Entity zombie = new LivingEntity(new World(HARD));
		// In Harder, 17.8 is what the hurt step gives a hit of 10 on NORMAL or HARD. These checks
		// therefore expect the damage step on top of it: 37.6 on HARD and 18.8 on NORMAL.
		assertEquals(37.6f, post(new LivingDamageEvent(player(HARD), new DamageSource(zombie), 17.8f)).getAmount(), 0.001);
		assertEquals(18.8f, post(new LivingDamageEvent(player(NORMAL), new DamageSource(zombie), 17.8f)).getAmount(), 0.001);
	}

	@Test
	void drops() throws Exception
	{
		mode("Harder");
		// The drop needs no world, because only the list size is checked.
		ItemEntity skull = new ItemEntity(null, 0, 0, 0, new ItemStack(Items.field_196183_dw, 1));
		// Harder is expected to clear a player's drops on HARD only; on NORMAL the one drop stays.
		assertTrue(drops(player(HARD), null, skull).isEmpty());
		assertEquals(1, drops(player(NORMAL), null, skull).size());

		mode("Easier");
		WitherSkeletonEntity skeleton = new WitherSkeletonEntity(new World(NORMAL));
		// Distinct coordinates let the loop check that each added skull is placed at the
		// skeleton's position.
		skeleton.x = 1;
		skeleton.y = 2;
		skeleton.z = 3;
		int skulls = 0;
		// Each death uses a fresh drop list. A player killer may add one skull of count 1, and a
		// non-player killer must add nothing.
		for (int death = 0; death < 1000; death++)
		{
			for (ItemEntity drop : drops(skeleton, player(NORMAL)))
			{
				assertEquals("true 1 1.0 2.0 3.0", (drop.item.func_77973_b() == Items.field_196183_dw) + " " + drop.item.count + " " + drop.func_226277_ct_() + " " + drop.func_226278_cu_() + " " + drop.func_226281_cx_());
				skulls++;
			}
			assertTrue(drops(skeleton, new LivingEntity(null)).isEmpty());
		}
		// The number of skulls varies between runs, so only a range is checked, and an unlucky run
		// can fall outside it.
		assertTrue(skulls > 230 && skulls < 370, skulls + " skulls in 1000 deaths");
		// Turns the game rule off through the values map; with the rule off, no death may add a
		// skull.
		skeleton.func_130014_f_().func_82736_K().values.put(GameRules.field_223602_e, false);
		for (int death = 0; death < 100; death++)
		{
			assertTrue(drops(skeleton, player(NORMAL)).isEmpty());
		}
	}

	@Test
	void fall() throws Exception
	{
		mode("Easier");
		assertEquals("6.20 0.620", fall(player(NORMAL)));

		mode("Harder");
		// Per ordinal, for a fall of 10 with multiplier 1: PEACEFUL and EASY only raise the
		// multiplier to 1.5, while NORMAL and HARD raise the distance too.
		String[] falls = {"10.00 1.500", "10.00 1.500", "12.00 1.800", "16.20 2.232"};
		for (Difficulty difficulty : Difficulty.values())
		{
			assertEquals(falls[difficulty.ordinal()], fall(player(difficulty)));
		}
		// A non-player on HARD is expected to get values below 10 and 1, unlike a player.
		assertEquals("9.00 0.900", fall(new LivingEntity(new World(HARD))));
	}

	@Test
	void update() throws Exception
	{
		mode("Easier");
		PlayerEntity player = player(NORMAL);
		// Sets up what one update should clear or restore: a held item on cooldown, three effects,
		// fire, a high hRTR, 10 of 20 health, and changed reach and field_233820_c_ bases.
		player.mainHand = new ItemStack(Items.field_196183_dw, 1);
		player.func_184811_cZ().items.addAll(Arrays.asList(Items.field_196183_dw, player.offHand.func_77973_b()));
		player.effects.addAll(Arrays.asList(Effects.field_76438_s, Effects.field_76436_u, Effects.field_82731_v));
		player.field_71090_bL = 5;
		player.func_70015_d(8);
		player.getPersistentData().func_74772_a("hRTR", 40);
		player.health = 10;
		player.func_110148_a(ForgeMod.REACH_DISTANCE.get()).func_111128_a(0.5);
		player.func_110148_a(Attributes.field_233820_c_).func_111128_a(0.5);
		// Read in update's order: hRTR falls from 40 to 30, hurt-resistance rises from 0 to 30,
		// and health rises from 10 to 12. The reach base returns from 0.5 to 1.0, while
		// field_233820_c_ keeps 0.5.
		assertEquals("30 30 12.0 1.0 2.0 20.0 12.0 4.4 0.5", update(player, 1200, 0));
		assertTrue(player.func_184811_cZ().items.isEmpty() && player.effects.isEmpty() && player.field_71090_bL == 0 && player.fireTicks == 0);
		// Only the first ten characters are compared. At tick 201, hRTR drops to 29, the
		// hurt-resistance of 19 is kept and health stays 12.0.
		assertEquals("29 19 12.0", update(player, 201, 19).substring(0, 10));
		LivingEntity zombie = new LivingEntity(new World(NORMAL));
		// A non-player starting at 20 is expected to end one Easier update at 11.
		zombie.field_70172_ad = 20;
		post(new LivingEvent.LivingUpdateEvent(zombie));
		assertEquals(11, zombie.field_70172_ad);

		mode("Harder");
		// Per ordinal: the high player's hurt-resistance after starting at 20, then the
		// field_233825_h_ bases of the high and low players after starting at 5 and 3.
		String[] updates = {"12 4.0 4.0", "12 4.0 4.0", "11 3.8 3.0", "0 3.6 3.0"};
		for (Difficulty difficulty : Difficulty.values())
		{
			PlayerEntity high = player(difficulty);
			PlayerEntity low = player(difficulty);
			high.func_110148_a(Attributes.field_233825_h_).func_111128_a(5);
			low.func_110148_a(Attributes.field_233825_h_).func_111128_a(3);
			update(high, 1, 20);
			update(low, 1, 0);
			assertEquals(updates[difficulty.ordinal()], high.field_70172_ad + " " + high.func_110148_a(Attributes.field_233825_h_).func_111125_b() + " " + low.func_110148_a(Attributes.field_233825_h_).func_111125_b());
		}
	}

	@Test
	void respawn() throws Exception
	{
		mode("Easier");
		PlayerEntity original = player(NORMAL);
		original.field_71068_ca = 7;
		// The string holds the clone's food level, saturation, experience level and absorption. A
		// death in Easier is expected to fill saturation, keep level 7 and give absorption. No
		// death leaves the FoodStats defaults of 20 and 5.
		assertEquals("20 20.0 7 8.0", respawn(original, true));
		assertEquals("20 5.0 0 0.0", respawn(original, false));

		mode("Harder");
		// Per ordinal after a death in Harder: food drops from 20 toward 4 and saturation from 5
		// toward 0 as difficulty rises.
		String[] foods = {"20 5.0 0 0.0", "16 5.0 0 0.0", "10 2.5 0 0.0", "4 0.0 0 0.0"};
		for (Difficulty difficulty : Difficulty.values())
		{
			assertEquals(foods[difficulty.ordinal()], respawn(player(difficulty), true));
		}
		// Without a death, Harder is expected to leave the defaults on both difficulties.
		assertEquals("20 5.0 0 0.0", respawn(player(HARD), false));
		assertEquals("20 5.0 0 0.0", respawn(player(NORMAL), false));
	}

	@Test
	void onlyTheExactModeNamesChangeAnything() throws Exception
	{
		// The hurt handler compares mode names with equals, so "easier" matches neither mode and
		// every result here is expected unchanged.
		mode("easier");
		PlayerEntity player = player(HARD);
		assertEquals(10, hurt(player, player(HARD), 10));
		assertEquals("10.00 1.000", fall(player));
		assertEquals("20 5.0 0 0.0", respawn(player, true));

		mode("Harder");
		// Each handler must return without throwing when its map holds no "event" entry.
		OnLivingAttackedProcedure.executeProcedure(new HashMap<>());
		OnLivingHurtProcedure.executeProcedure(new HashMap<>());
		OnLivingDamageProcedure.executeProcedure(new HashMap<>());
		OnLivingDropsProcedure.executeProcedure(new HashMap<>());
		OnLivingFallProcedure.executeProcedure(new HashMap<>());
		OnLivingTickProcedure.executeProcedure(new HashMap<>());
		OnPlayerRespawnProcedure.executeProcedure(new HashMap<>());
	}

	/**
	 * Writes the mode into the config file and loads the built mod as the game does.
	 */
	private static void mode(String mode) throws Exception
	{
		// Only the section and the value are written, with no comment. A string value is kept as
		// written, so load does not rewrite the file.
		Files.write(config.resolve("mdiff-common.toml"), ("[\"Choose your difficulty mode\"]\nDifficulty = \"" + mode + "\"\n").getBytes(UTF_8));
		ModLoader.load(CLASSES, config);
	}

	private static <E extends Event> E post(E event)
	{
		// Forge runs the subscribers before post returns, so the same event then carries their
		// changes.
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	private static PlayerEntity player(Difficulty difficulty)
	{
		return new PlayerEntity(new World(difficulty));
	}

	private static LivingAttackEvent attack(LivingEntity target, Entity attacker)
	{
		// The amount is fixed at 1, since only cancellation and the source flags are checked.
		return post(new LivingAttackEvent(target, new DamageSource(attacker), 1));
	}

	private static String marks(DamageSource source)
	{
		// Each flag adds its word and a space, so all three give "bypass absolute creative " and
		// none gives "".
		return (source.bypassesArmor ? "bypass " : "") + (source.absolute ? "absolute " : "") + (source.harmsCreative ? "creative " : "");
	}

	private static float hurt(LivingEntity target, Entity attacker, float amount)
	{
		return post(new LivingHurtEvent(target, new DamageSource(attacker), amount)).getAmount();
	}

	private static Collection<ItemEntity> drops(LivingEntity dead, Entity killer, ItemEntity... drops)
	{
		// Copying into an ArrayList gives the handlers a list they can add to and remove from,
		// which the fixed-size Arrays.asList list would not allow.
		return post(new LivingDropsEvent(dead, new DamageSource(killer), new ArrayList<>(Arrays.asList(drops)))).getDrops();
	}

	private static String fall(LivingEntity entity)
	{
		// Every fall expectation starts from distance 10 and multiplier 1.
		LivingFallEvent fall = post(new LivingFallEvent(entity, 10, 1));
		// Both values are rounded in the text, and the expectations compare that rounded text.
		return String.format("%.2f %.3f", fall.getDistance(), fall.getDamageMultiplier());
	}

	// "hRTR", hurt-resistance time, health and the six attribute bases after one update
	private static String update(PlayerEntity player, int tick, int hurtResistance)
	{
		// Tick and hurt-resistance are set before posting because the tests vary them to choose
		// which results an update gives.
		player.field_70173_aa = tick;
		player.field_70172_ad = hurtResistance;
		post(new LivingEvent.LivingUpdateEvent(player));
		String state = player.getPersistentData().func_74763_f("hRTR") + " " + player.field_70172_ad + " " + player.health;
		// This order decides which attribute each position in the expected strings stands for.
		for (Attribute attribute : new Attribute[] {ForgeMod.REACH_DISTANCE.get(), Attributes.field_233823_f_, Attributes.field_233818_a_, Attributes.field_233827_j_, Attributes.field_233825_h_, Attributes.field_233820_c_})
		{
			state += " " + player.func_110148_a(attribute).func_111125_b();
		}
		return state;
	}

	private static String respawn(PlayerEntity original, boolean death)
	{
		// A fresh player in the original's world is posted as the clone, and its state is read
		// back from the event.
		PlayerEntity player = post(new PlayerEvent.Clone(new PlayerEntity(original.func_130014_f_()), original, death)).getPlayer();
		return player.func_71024_bL().func_75116_a() + " " + player.func_71024_bL().saturation + " " + player.field_71068_ca + " " + player.absorption;
	}
}
