package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import javax.inject.Inject;

@TaskDesc(
        name = "Starting lightning dodge",
        priority = 5
)
public class HydraStartTask extends Task
{
    private final HydraHandler context;

    private final SquireLannoVikConfig config;

    @Inject
    public HydraStartTask(HydraHandler context, SquireLannoVikConfig config)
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

        if (hydra == null || hydra.getActor() == null || hydra.getPhase() != HydraPhase.LIGHTNING)
        {
            return false;
        }

        if (hydra.getLightningSkipped() != ActionState.WAITING || hydra.countLightningGraphics() <= 0)
        {
            return false;
        }

        hydra.setLightningSkipped(ActionState.MOVING);

        return true;
    }
}
