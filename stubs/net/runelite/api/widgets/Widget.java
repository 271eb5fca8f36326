// Stand-in for an interface widget: it knows which widget it is.
package net.runelite.api.widgets;

public class Widget
{
    private final WidgetInfo info;

    public Widget(WidgetInfo info)
    {
        this.info = info;
    }

    public WidgetInfo getInfo()
    {
        return info;
    }
}
