// Stand-in for the scripting API's widget lookup.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Widgets
{
    public static Widget get(WidgetInfo info)
    {
        // Never null here; the scripting API gives null for a widget that is not loaded.
        return new Widget(info);
    }
}
