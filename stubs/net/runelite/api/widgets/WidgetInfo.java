// Stand-in for the client's widget ids: the prayer buttons.
package net.runelite.api.widgets;

public enum WidgetInfo
{
    /**
     * Unlike RuneLite's, these constants carry no group or child id.
     */
    PRAYER_PROTECT_ITEM,
    PRAYER_PROTECT_FROM_MAGIC,
    PRAYER_PROTECT_FROM_MISSILES,
    PRAYER_EAGLE_EYE,
    PRAYER_PIETY,
    PRAYER_RIGOUR
}
