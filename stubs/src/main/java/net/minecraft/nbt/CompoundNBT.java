// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT
{
	private final Map<String, Long> longs = new HashMap<>();

	public long func_74763_f(String key)
	{
		return longs.getOrDefault(key, 0L);
	}

	public void func_74772_a(String key, long value)
	{
		longs.put(key, value);
	}
}
