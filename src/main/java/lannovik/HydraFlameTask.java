package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

@TaskDesc(
        name = "Waiting out the flame stun",
        priority = 6,
        blocking = true
)
public class HydraFlameTask extends Task
{
    private final HydraHandler context;

    @Inject
    public HydraFlameTask(HydraHandler context)
    {
        this.context = context;
    }

    public boolean run()
    {
        LannoVik hydra = context.getHydra();

        return hydra != null && hydra.getPhase() == HydraPhase.FLAME && hydra.isStunned();
    }
}
