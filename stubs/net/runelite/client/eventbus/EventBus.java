// Stand-in for the client's event bus: register finds an object's @Subscribe methods of any
// visibility, inherited ones included; post calls each whose parameter takes the event, and an
// exception in one is logged while the others still run.
package net.runelite.client.eventbus;

import gg.normetro.client.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private static final class Subscriber
    {
        private final Object target;

        private final Method method;

        private Subscriber(Object target, Method method)
        {
            this.target = target;
            this.method = method;
        }
    }

    private final List<Subscriber> subscribers = new ArrayList<>();

    public synchronized void register(Object target)
    {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
        {
            for (Method method : type.getDeclaredMethods())
            {
                // A method with another parameter count is skipped silently, where RuneLite's bus
                // rejects it with an exception.
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1)
                {
                    method.setAccessible(true);
                    subscribers.add(new Subscriber(target, method));
                }
            }
        }
    }

    public synchronized void unregister(Object target)
    {
        subscribers.removeIf(subscriber -> subscriber.target == target);
    }

    public void post(Object event)
    {
        List<Subscriber> current;
        synchronized (this)
        {
            current = new ArrayList<>(subscribers);
        }

        for (Subscriber subscriber : current)
        {
            // A subscriber whose parameter is a supertype of the event runs too; RuneLite's bus
            // matches the event's exact class.
            if (!subscriber.method.getParameterTypes()[0].isInstance(event))
            {
                continue;
            }

            try
            {
                subscriber.method.invoke(subscriber.target, event);
            }
            catch (InvocationTargetException e)
            {
                Log.error("Exception in " + subscriber.method, e.getCause());
            }
            catch (IllegalAccessException e)
            {
                Log.error("Cannot call " + subscriber.method, e);
            }
        }
    }
}
