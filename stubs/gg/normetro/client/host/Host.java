// Stand-in for the client program that loads this plug-in: its injector binds the world's Client,
// the event bus, the settings and the overlays; it starts and stops plug-ins as the client does,
// advances the world a tick at a time and renders the overlays. A renderer is not rebuilt here.
package gg.normetro.client.host;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.client.util.Log;

import java.awt.Graphics2D;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.unethicalite.client.Static;

public class Host
{
    private final GameWorld world;

    private final EventBus eventBus = new EventBus();

    private final ConfigManager configManager = new ConfigManager();

    private final OverlayManager overlayManager = new OverlayManager();

    private final PluginManager pluginManager;

    public Host(GameWorld world)
    {
        this.world = world;
        Static.setWorld(world);
        Injector injector = Guice.createInjector(binder ->
        {
            binder.bind(Client.class).toInstance(world);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        pluginManager = new PluginManager(injector, eventBus);
    }

    public <T extends Plugin> T start(Class<T> type) throws Exception
    {
        return pluginManager.startPlugin(type);
    }

    public void stop(Plugin plugin) throws Exception
    {
        pluginManager.stopPlugin(plugin);
    }

    // Advances the world one tick, then tells the plug-ins.
    public void tick()
    {
        world.tick();
        eventBus.post(new GameTick());
    }

    // Draws every overlay; one that throws is logged and the rest still draw.
    public void renderOverlays(Graphics2D graphics)
    {
        for (Overlay overlay : overlayManager.getOverlays())
        {
            Graphics2D overlayGraphics = (Graphics2D) graphics.create();
            if (overlay.getPosition() != OverlayPosition.DYNAMIC)
            {
                overlayGraphics.translate(8, 8);
            }

            try
            {
                overlay.render(overlayGraphics);
            }
            catch (RuntimeException e)
            {
                Log.error("Overlay " + overlay.getClass().getSimpleName() + " failed", e);
            }
            finally
            {
                overlayGraphics.dispose();
            }
        }
    }

    public GameWorld getWorld()
    {
        return world;
    }

    public EventBus getEventBus()
    {
        return eventBus;
    }

    public ConfigManager getConfigManager()
    {
        return configManager;
    }

    public OverlayManager getOverlayManager()
    {
        return overlayManager;
    }
}
