package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Luring hydra to its vent",
        priority = 2,
        blocking = true
)
public class HydraVentTask extends Task
{
    private final HydraHandler context;

    private final SquireLannoVikConfig config;

    @Inject
    public HydraVentTask(HydraHandler context, SquireLannoVikConfig config)
    {
        this.context = context;
        this.config = config;
    }

    public boolean run()
    {
        if (!context.isInHydraRegion() || !config.attack())
        {
            return false;
        }

        LannoVik hydra = context.getHydra();

        if (hydra == null || hydra.getActor() == null || hydra.getLightningSkipped() == ActionState.MOVING)
        {
            return false;
        }

        WorldPoint target = hydra.getTargetTile(false);

        if (target == null || target.equals(Players.getLocal().getWorldLocation()))
        {
            return false;
        }

        Movement.setDestination(target);

        return true;
    }
}
