// Stand-in for the client's plug-in loader: it does what the client does to start a plug-in.
// The plug-in class is bound to its instance and the plug-in installed as a module in a child
// injector of the host's, then it is registered on the event bus and started; stop reverses it.
package net.runelite.client.plugins;

import com.google.inject.Injector;
import com.google.inject.Module;

import net.runelite.client.eventbus.EventBus;

public class PluginManager
{
    private final Injector parent;

    private final EventBus eventBus;

    public PluginManager(Injector parent, EventBus eventBus)
    {
        this.parent = parent;
        this.eventBus = eventBus;
    }

    public <T extends Plugin> T startPlugin(Class<T> type) throws Exception
    {
        T plugin = type.getDeclaredConstructor().newInstance();
        Module module = binder ->
        {
            binder.bind(type).toInstance(plugin);
            binder.install(plugin);
        };
        plugin.injector = parent.createChildInjector(module);
        // Registered before startUp here; RuneLite calls startUp first, then registers.
        eventBus.register(plugin);
        plugin.startUp();
        return plugin;
    }

    public void stopPlugin(Plugin plugin) throws Exception
    {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
