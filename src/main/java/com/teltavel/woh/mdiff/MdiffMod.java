/*
 * Registers ConfigHandler.Spec as the COMMON config when the loader constructs the mod class.
 */
package com.teltavel.woh.mdiff;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("mdiff")
public class MdiffMod
{
	public MdiffMod()
	{
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.Spec);
	}
}
