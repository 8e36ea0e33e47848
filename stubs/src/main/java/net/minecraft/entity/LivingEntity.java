// Stand-in for Minecraft 1.16.5, not the real host.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.world.World;

public class LivingEntity extends Entity
{
	private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
	public final Set<Effect> effects = new HashSet<>();
	public ItemStack mainHand = new ItemStack(new Item(), 0);
	public ItemStack offHand = new ItemStack(new Item(), 0);
	public float health;
	public float absorption;
	public int field_70172_ad;

	public LivingEntity(World world)
	{
		super(world);
		health = (float) func_110148_a(Attributes.field_233818_a_).func_111125_b();
	}

	public void func_195063_d(Effect effect)
	{
		effects.remove(effect);
	}

	public void func_70691_i(float amount)
	{
		// Unlike the game, heals even at zero health.
		health = Math.min(health + amount, (float) func_110148_a(Attributes.field_233818_a_).func_111125_b());
	}

	public ModifiableAttributeInstance func_110148_a(Attribute attribute)
	{
		// Makes any attribute on demand; the game returns null for ones the entity lacks.
		return attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
	}

	public ItemStack func_184614_ca()
	{
		return mainHand;
	}

	public ItemStack func_184592_cb()
	{
		return offHand;
	}

	public void func_110149_m(float amount)
	{
		absorption = amount;
	}
}
