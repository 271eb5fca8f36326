// Stand-in for the client's task framework plug-in: on start it creates the tasks that tasks()
// names through the plug-in's injector, orders them by @TaskDesc priority (highest first, ties in
// tasks() order) and registers those that ask for it; on each game tick it runs them in order.
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
    private final List<Task> tasks = new ArrayList<>();

    protected abstract Class<?>[] tasks();

    protected void onStart()
    {
    }

    protected void onStop()
    {
    }

    @Override
    protected void startUp()
    {
        EventBus eventBus = getInjector().getInstance(EventBus.class);
        for (Class<?> type : tasks())
        {
            try
            {
                tasks.add((Task) getInjector().getInstance(type));
            }
            catch (RuntimeException | LinkageError e)
            {
                Log.error("Cannot create task " + type.getSimpleName(), e);
            }
        }

        tasks.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
        for (Task task : tasks)
        {
            if (describe(task).register())
            {
                eventBus.register(task);
            }
        }

        onStart();
    }

    @Override
    protected void shutDown()
    {
        EventBus eventBus = getInjector().getInstance(EventBus.class);
        tasks.forEach(eventBus::unregister);
        tasks.clear();
        onStop();
    }

    @Subscribe
    public void onGameTick(GameTick tick)
    {
        for (Task task : tasks)
        {
            if (task.sitsOut())
            {
                continue;
            }

            try
            {
                if (task.run() && describe(task).blocking())
                {
                    return;
                }
            }
            catch (RuntimeException e)
            {
                Log.error("Task " + describe(task).name() + " failed", e);
            }
        }
    }

    private static TaskDesc describe(Task task)
    {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
