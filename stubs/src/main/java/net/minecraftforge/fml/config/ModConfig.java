// Stand-in for Forge 36, not the real host.
package net.minecraftforge.fml.config;

public class ModConfig
{
	public enum Type
	{
		COMMON
	}
}
