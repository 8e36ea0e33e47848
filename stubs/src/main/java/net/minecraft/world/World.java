// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.world;

import net.minecraft.world.storage.IWorldInfo;

public class World
{
	private final Difficulty difficulty;
	private final GameRules gameRules = new GameRules();

	/**
	 * Unlike the game's abstract World, needs only a difficulty.
	 */
	public World(Difficulty difficulty)
	{
		this.difficulty = difficulty;
	}

	public Difficulty func_175659_aa()
	{
		return difficulty;
	}

	public GameRules func_82736_K()
	{
		return gameRules;
	}

	public IWorldInfo func_72912_H()
	{
		return () -> gameRules;
	}
}
