// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.util;

public class FoodStats
{
	private int foodLevel = 20;
	public float saturation = 5;

	public int func_75116_a()
	{
		return foodLevel;
	}

	public void func_75114_a(int foodLevel)
	{
		this.foodLevel = foodLevel;
	}

	public void func_75119_b(float saturation)
	{
		this.saturation = saturation;
	}
}
