// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
	/**
	 * A plain string here; the game uses a typed key.
	 */
	public static final String field_223602_e = "doMobLoot";
	public final Map<String, Boolean> values = new HashMap<>();

	public GameRules()
	{
		values.put(field_223602_e, true);
	}

	public boolean func_223586_b(String key)
	{
		return values.get(key);
	}
}
