// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance
{
	private double baseValue;

	public ModifiableAttributeInstance(Attribute attribute)
	{
		baseValue = attribute.defaultValue;
	}

	public double func_111125_b()
	{
		return baseValue;
	}

	/**
	 * No dirty-marking here, unlike Minecraft.
	 */
	public void func_111128_a(double value)
	{
		baseValue = value;
	}
}
