// Stand-in for the client's overlay drawing helpers, on the plain top-down projection.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.Actor;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.unethicalite.client.Static;

public class OverlayUtil
{
    public static void renderPolygon(Graphics2D graphics, Polygon polygon, Color color)
    {
        if (polygon == null)
        {
            return;
        }

        // Only the outline is drawn, where RuneLite also fills the polygon with a translucent
        // color.
        graphics.setColor(color);
        graphics.draw(polygon);
    }

    // Outlines the actor's tile and writes the text above it.
    public static void renderActorOverlay(Graphics2D graphics, Actor actor, String text, Color color)
    {
        LocalPoint location = actor.getLocalLocation();
        if (location == null)
        {
            return;
        }

        renderPolygon(graphics, Perspective.getCanvasTilePoly(Static.getClient(), location), color);
        Point canvas = Perspective.localToCanvas(Static.getClient(), location.getX(), location.getY());
        graphics.drawString(text, canvas.getX() - graphics.getFontMetrics().stringWidth(text) / 2, canvas.getY() - Perspective.TILE_PIXELS);
    }
}
