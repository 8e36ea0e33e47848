// Stand-in for Forge 36, not the real host.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.ai.attributes.Attribute;

public class ForgeMod
{
	private static final Attribute REACH = new Attribute(5);
	public static final Supplier<Attribute> REACH_DISTANCE = () -> REACH;
}
