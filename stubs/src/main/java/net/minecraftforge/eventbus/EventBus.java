// Stand-in for Forge 36, not the real host.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus
{
	private final List<Method> listeners = new ArrayList<>();

	public void register(Class<?> target)
	{
		for (Method method : target.getDeclaredMethods())
		{
			if (method.isAnnotationPresent(SubscribeEvent.class) && !listeners.contains(method))
			{
				method.setAccessible(true);
				listeners.add(method);
			}
		}
		listeners.sort(Comparator.comparing(method -> method.getAnnotation(SubscribeEvent.class).priority()));
	}

	/**
	 * Calls each listener whose parameter type fits the event, highest priority first, and
	 * returns whether the event ended cancelled.
	 */
	public boolean post(Event event)
	{
		for (Method listener : listeners)
		{
			if (listener.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					listener.invoke(null, event);
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		return event.isCanceled();
	}
}
