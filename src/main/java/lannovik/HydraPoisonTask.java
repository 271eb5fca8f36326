package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Set;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Stepping off poison",
        priority = 10,
        blocking = true
)
public class HydraPoisonTask extends Task
{
    private final HydraHandler context;

    private final Client client;

    @Inject
    public HydraPoisonTask(HydraHandler context, Client client)
    {
        this.context = context;
        this.client = client;
    }

    public boolean run()
    {
        Set<LocalPoint> poisonTiles = context.getPoisonTiles();

        if (!poisonTiles.contains(Players.getLocal().getLocalLocation()))
        {
            return false;
        }

        WorldPoint here = Players.getLocal().getWorldLocation();
        WorldPoint safeTile = null;

        for (int dx = -1; dx <= 1; dx++)
        {
            for (int dy = -1; dy <= 1; dy++)
            {
                WorldPoint tile = new WorldPoint(here.getX() + dx, here.getY() + dy, here.getPlane());

                if (poisonTiles.contains(LocalPoint.fromWorld(client, tile)))
                {
                    continue;
                }

                if (safeTile == null || tile.distanceToHypotenuse(here) < safeTile.distanceToHypotenuse(here))
                {
                    safeTile = tile;
                }
            }
        }

        if (safeTile == null)
        {
            return false;
        }

        Movement.setDestination(safeTile);

        return true;
    }
}
