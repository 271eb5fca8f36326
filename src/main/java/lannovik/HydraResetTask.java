package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

@TaskDesc(
        name = "Resetting attack timer"
)
public class HydraResetTask extends Task
{
    private final HydraHandler context;

    private final PlayerHandler delays;

    @Inject
    public HydraResetTask(HydraHandler context, PlayerHandler delays)
    {
        this.context = context;
        this.delays = delays;
    }

    public boolean run()
    {
        if (!context.isInHydraRegion() || context.getHydra() != null || delays.getLastAttackTick() == 0)
        {
            return false;
        }

        delays.setLastAttackTick(0);
        delays.setLastProjectileAttackTick(0);

        return true;
    }
}
