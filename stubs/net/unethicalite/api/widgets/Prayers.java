// Stand-in for the scripting API's prayers: the world's enabled prayers; a toggle clicks the
// prayer's button.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.client.Static;

public class Prayers
{
    public static boolean isEnabled(Prayer prayer)
    {
        return Static.getWorld().getEnabledPrayers().contains(prayer);
    }

    public static boolean anyActive()
    {
        return !Static.getWorld().getEnabledPrayers().isEmpty();
    }

    public static void toggle(Prayer prayer)
    {
        WidgetPackets.widgetFirstOption(Widgets.get(prayer.getWidgetInfo()));
    }

    public static void disableAll()
    {
        for (Prayer prayer : Prayer.values())
        {
            if (isEnabled(prayer))
            {
                toggle(prayer);
            }
        }
    }
}
