// Stand-in for the client's prayers: the ones this plug-in names, each with its widget.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer
{
    PROTECT_ITEM(WidgetInfo.PRAYER_PROTECT_ITEM),
    PROTECT_FROM_MAGIC(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC),
    PROTECT_FROM_MISSILES(WidgetInfo.PRAYER_PROTECT_FROM_MISSILES),
    EAGLE_EYE(WidgetInfo.PRAYER_EAGLE_EYE),
    PIETY(WidgetInfo.PRAYER_PIETY),
    RIGOUR(WidgetInfo.PRAYER_RIGOUR);

    private final WidgetInfo widgetInfo;

    Prayer(WidgetInfo widgetInfo)
    {
        this.widgetInfo = widgetInfo;
    }

    public WidgetInfo getWidgetInfo()
    {
        return widgetInfo;
    }
}
