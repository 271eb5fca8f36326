package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;
import gg.normetro.hydra.SquireLannoVikPlugin;

import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Handling Hydra prayers",
        priority = Integer.MAX_VALUE
)
public class HydraPrayerTask extends Task
{
    private final HydraHandler context;

    private final SquireLannoVikConfig config;

    private final Client client;

    @Inject
    public HydraPrayerTask(SquireLannoVikPlugin plugin, SquireLannoVikConfig config, Client client)
    {
        this.context = plugin.getStateTracker();
        this.config = config;
        this.client = client;
    }

    public boolean run()
    {
        LannoVik hydra = context.getHydra();

        if (hydra == null || hydra.getActor() == null || !context.isInHydraRegion())
        {
            if (Prayers.anyActive())
            {
                Prayers.disableAll();
            }

            return false;
        }

        List<Prayer> desiredPrayers = List.of(hydra.getPrayer(), config.getOffensivePrayer().getPrayer());

        for (Prayer prayer : Prayer.values())
        {
            if (Prayers.isEnabled(prayer) && !desiredPrayers.contains(prayer))
            {
                Prayers.toggle(prayer);
            }
        }

        if (enablePrayers(desiredPrayers, true))
        {
            sleep(1);
        }

        enablePrayers(desiredPrayers, false);

        return true;
    }

    private boolean enablePrayers(final List<Prayer> selectedPrayers, boolean toggleAll)
    {
        boolean anyDisabled = false;

        for (Prayer prayer : selectedPrayers)
        {
            // Protect item is never toggled here
            if (prayer == Prayer.PROTECT_ITEM)
            {
                continue;
            }

            if (!Prayers.isEnabled(prayer) && !toggleAll)
            {
                if (!Prayers.isEnabled(prayer))
                {
                    anyDisabled = true;
                }
            }
            else
            {
                Widget widget = Widgets.get(prayer.getWidgetInfo());
                if (widget == null)
                {
                    continue;
                }

                anyDisabled |= !Prayers.isEnabled(prayer);
                WidgetPackets.widgetFirstOption(widget);
            }
        }

        return anyDisabled;
    }
}
