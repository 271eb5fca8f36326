// Stand-in for the client's projection: a plain top-down view, TILE_PIXELS pixels a tile,
// north up, the scene's south-west corner at the canvas's bottom-left.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;

public class Perspective
{
    public static final int TILE_PIXELS = 8;

    public static final int SCENE_PIXELS = 104 * TILE_PIXELS;

    public static Point localToCanvas(Client client, int localX, int localY)
    {
        return new Point(localX * TILE_PIXELS / 128, SCENE_PIXELS - localY * TILE_PIXELS / 128);
    }

    public static Polygon getCanvasTilePoly(Client client, LocalPoint point)
    {
        if (point == null)
        {
            return null;
        }

        Polygon polygon = new Polygon();
        int[][] corners = { { -64, -64 }, { 64, -64 }, { 64, 64 }, { -64, 64 } };
        for (int[] corner : corners)
        {
            Point canvas = localToCanvas(client, point.getX() + corner[0], point.getY() + corner[1]);
            polygon.addPoint(canvas.getX(), canvas.getY());
        }

        return polygon;
    }
}
