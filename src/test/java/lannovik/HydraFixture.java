package lannovik;

import gg.normetro.client.host.GameWorld;
import gg.normetro.client.host.Host;
import gg.normetro.hydra.SquireLannoVikPlugin;

import java.lang.reflect.Field;

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileMoved;
import net.unethicalite.api.coords.RegionPoint;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// Starts the plug-in the way the host does, in a world with the player on the poison vent of the
// hydra's instance and the hydra a few tiles away, at tick 100.
abstract class HydraFixture
{
    GameWorld world;

    Host host;

    SquireLannoVikPlugin plugin;

    HydraHandler handler;

    Player player;

    NPC hydraNpc;

    @BeforeEach
    void startPlugin() throws Exception
    {
        WorldPoint vent = HydraPhase.POISON.getTile().toWorld();
        player = new Player("Tester", vent);
        world = new GameWorld(player);
        world.setInstanced(true);
        world.setMapRegions(5279, 5280, 5535, 5536);
        world.setBase(vent.getX() - 40, vent.getY() - 40);
        world.setTickCount(100);
        hydraNpc = new NPC(8615, "Alchemical Hydra", new WorldPoint(vent.getX() + 3, vent.getY() + 4, 0));
        world.getNpcs().add(hydraNpc);
        host = new Host(world);
        plugin = host.start(SquireLannoVikPlugin.class);
        handler = plugin.getStateTracker();
    }

    @AfterEach
    void stopPlugin() throws Exception
    {
        host.stop(plugin);
    }

    LannoVik hydra()
    {
        return handler.getHydra();
    }

    void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            host.tick();
        }
    }

    void post(Object event)
    {
        host.getEventBus().post(event);
    }

    // A hydra projectile that starts on the next game cycle and lands on the tile.
    void fire(int projectileId, WorldPoint target)
    {
        Projectile projectile = new Projectile(projectileId, world.getGameCycle() + 1, world.getGameCycle() + 60, null);
        post(new ProjectileMoved(projectile, LocalPoint.fromWorld(world, target)));
    }

    void animate(NPC npc, int animation)
    {
        npc.setAnimation(animation);
        post(new AnimationChanged(npc));
    }

    boolean logged(String text)
    {
        return world.getActionLog().stream().anyMatch(line -> line.contains(text));
    }

    static WorldPoint regionTile(int x, int y)
    {
        return new RegionPoint(x, y, 0, 5536).toWorld();
    }

    // A hidden string as the program decoded it at run time.
    static String decoded(Class<?> type, int index) throws ReflectiveOperationException
    {
        Field table = type.getDeclaredField("strings");
        table.setAccessible(true);
        return ((String[]) table.get(null))[index];
    }
}
