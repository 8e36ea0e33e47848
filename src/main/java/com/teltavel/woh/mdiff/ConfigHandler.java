/*
 * Defines one string setting, Difficulty, under a single section, and builds the spec once in the
 * static block; the procedures read Mode to pick their branch.
 */
package com.teltavel.woh.mdiff;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ConfigHandler
{
	public static final ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec Spec;

	public static final ForgeConfigSpec.ConfigValue<String> Mode;

	static
	{
		builder.push("Choose your difficulty mode");
		// The procedures compare with case-sensitive equals, so any value other than exactly
		// Easier or Harder matches neither branch.
		Mode = builder.comment("Available options are 'Easier' and 'Harder'. [default: Harder]").define("Difficulty", "Harder");
		builder.pop();
		Spec = builder.build();
	}
}
