package example;

import gg.normetro.client.host.GameWorld;
import gg.normetro.client.host.Host;
import gg.normetro.hydra.SquireLannoVikPlugin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import lannovik.HydraPhase;
import lannovik.LannoVik;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Player;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileMoved;

// Does the host's part: sets up a hydra fight in the stand-in world, loads and starts the plug-in
// as the client would, runs a dozen ticks with the events the game would send, and prints them.
public class HydraExample
{
    private static final int MAGIC_PROJECTILE = 1662;

    private static final int POISON_PROJECTILE = 1644;

    private static final int LIGHTNING_GRAPHIC = 1666;

    private static final int POISON_TO_LIGHTNING_ANIMATION = 8237;

    public static void main(String[] args) throws Exception
    {
        WorldPoint start = HydraPhase.POISON.getTile().toWorld();
        Player player = new Player("Player", start);
        GameWorld world = new GameWorld(player);
        world.setInstanced(true);
        world.setMapRegions(5279, 5280, 5535, 5536);
        world.setBase(start.getX() - 40, start.getY() - 40);

        NPC hydra = new NPC(8615, "Alchemical Hydra", new WorldPoint(start.getX() + 3, start.getY() + 4, 0));
        world.getNpcs().add(hydra);
        world.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(20997, "Twisted bow", 1, "Wield"));
        world.getInventory().add(new Item(385, "Shark", 1, "Eat"));
        world.getInventory().add(new Item(2434, "Prayer potion(4)", 1, "Drink"));
        world.getInventory().add(new Item(12926, "Toxic blowpipe", 1, "Wield"));

        Host host = new Host(world);
        SquireLannoVikPlugin plugin = host.start(SquireLannoVikPlugin.class);
        int logged = 0;

        for (int tick = 1; tick <= 12; tick++)
        {
            if (tick == 2 || tick == 4 || tick == 6)
            {
                fire(host, world, MAGIC_PROJECTILE, hydra.getLocalLocation());
            }
            if (tick == 7)
            {
                fire(host, world, POISON_PROJECTILE, player.getLocalLocation());
            }
            if (tick == 9)
            {
                hydra.setAnimation(POISON_TO_LIGHTNING_ANIMATION);
                host.getEventBus().post(new AnimationChanged(hydra));
            }
            if (tick == 11)
            {
                world.getGraphicsObjectList().add(new GraphicsObject(LIGHTNING_GRAPHIC));
            }

            host.tick();

            LannoVik tracked = plugin.getStateTracker().getHydra();
            System.out.printf("tick %2d | phase %s | style %s | attacks %d | immune %s | prayers %s%n", world.getTickCount(),
                    tracked == null ? "-" : tracked.getPhase(), tracked == null ? "-" : tracked.getAttackStyle(),
                    tracked == null ? 0 : tracked.getAttacks(), tracked != null && tracked.isImmune(), world.getEnabledPrayers());
            List<String> actions = world.getActionLog();
            for (; logged < actions.size(); logged++)
            {
                System.out.println("        " + actions.get(logged));
            }

            if (tick == 7)
            {
                render(host);
            }
        }

        host.stop(plugin);
        System.out.println("Plug-in stopped; overlays left: " + host.getOverlayManager().getOverlays().size());
    }

    // A projectile that starts on the next game cycle, aimed at the given tile.
    private static void fire(Host host, GameWorld world, int id, LocalPoint target)
    {
        Projectile projectile = new Projectile(id, world.getGameCycle() + 1, world.getGameCycle() + 60, null);
        host.getEventBus().post(new ProjectileMoved(projectile, target));
    }

    private static void render(Host host) throws Exception
    {
        BufferedImage image = new BufferedImage(Perspective.SCENE_PIXELS, Perspective.SCENE_PIXELS, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(30, 60, 30));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        host.renderOverlays(graphics);
        graphics.dispose();
        File file = new File("target/hydra-overlays.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        System.out.println("Overlays rendered to " + file);
    }
}
