package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import javax.inject.Inject;

import net.runelite.api.Point;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Dodging lightning",
        priority = 5,
        blocking = true,
        register = true
)
public class DodgeLightningTask extends Task
{
    private static final Point targetSpot;

    private static final Point[] safeSpots;

    private final HydraHandler context;

    private final SquireLannoVikConfig config;

    public boolean run()
    {
        if (!context.isInHydraRegion() || !config.attack())
        {
            return false;
        }

        LannoVik hydra = context.getHydra();

        if (hydra == null || hydra.getPhase() != HydraPhase.LIGHTNING)
        {
            return false;
        }

        if (hydra.getActor() == null)
        {
            return false;
        }

        if (hydra.getLightningSkipped() != ActionState.MOVING)
        {
            return false;
        }

        WorldPoint playerWorldPoint = Players.getLocal().getWorldLocation();

        // Target spot is given in region coordinates of the player's current region
        WorldPoint targetWorldPoint = new RegionPoint(
                targetSpot.getX(),
                targetSpot.getY(),
                (playerWorldPoint).getPlane(),
                playerWorldPoint.getRegionID()
        ).toWorld();

        if (targetWorldPoint.equals(playerWorldPoint))
        {
            hydra.setLightningSkipped(ActionState.DONE);
            return false;
        }

        hydra.setImmune(false);

        Movement.setDestination(targetWorldPoint);

        return true;
    }

    @Inject
    public DodgeLightningTask(HydraHandler context, SquireLannoVikConfig config)
    {
        this.context = context;
        this.config = config;
    }

    static
    {
        targetSpot = new Point(38, 54);

        safeSpots = new Point[3];

        safeSpots[0] = new Point(37, 54);
        safeSpots[1] = new Point(44, 47);
        safeSpots[2] = new Point(43, 46);
    }
}
