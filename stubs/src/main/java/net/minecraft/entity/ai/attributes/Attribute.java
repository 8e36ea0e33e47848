// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.entity.ai.attributes;

public class Attribute
{
	final double defaultValue;

	public Attribute(double defaultValue)
	{
		this.defaultValue = defaultValue;
	}
}
