// Stand-in for Forge 36, not the real host.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext
{
	static ModLoadingContext current;
	final Map<ForgeConfigSpec, ModConfig.Type> configs = new LinkedHashMap<>();
	String modId;

	/**
	 * Gives the last newly loaded mod's context, or null before any; Forge keeps one per thread.
	 */
	public static ModLoadingContext get()
	{
		return current;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
	{
		configs.put(spec, type);
	}
}
