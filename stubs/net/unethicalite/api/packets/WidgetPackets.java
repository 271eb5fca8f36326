// Stand-in for the scripting API's widget clicks: logged, and a prayer button's click is handed
// to the world, which answers it on the next tick.
package net.unethicalite.api.packets;

import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class WidgetPackets
{
    public static void widgetFirstOption(Widget widget)
    {
        Static.getWorld().log("Widget " + widget.getInfo() + ": first option");
        for (Prayer prayer : Prayer.values())
        {
            if (prayer.getWidgetInfo() == widget.getInfo())
            {
                Static.getWorld().clickPrayer(prayer);
            }
        }
    }
}
