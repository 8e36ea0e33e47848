// Stand-in for Forge 36, not the real host.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
	private final PlayerEntity player;

	public PlayerEvent(PlayerEntity player)
	{
		super(player);
		this.player = player;
	}

	public PlayerEntity getPlayer()
	{
		return player;
	}

	/**
	 * Forge's Clone cannot be cancelled; setCanceled throws there, not here.
	 */
	public static class Clone extends PlayerEvent
	{
		private final PlayerEntity original;
		private final boolean wasDeath;

		public Clone(PlayerEntity player, PlayerEntity original, boolean wasDeath)
		{
			super(player);
			this.original = original;
			this.wasDeath = wasDeath;
		}

		public PlayerEntity getOriginal()
		{
			return original;
		}

		public boolean isWasDeath()
		{
			return wasDeath;
		}
	}
}
