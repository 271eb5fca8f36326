// Stand-in for a tile in the game world, with the game's region and distance rules.
package net.runelite.api.coords;

import java.util.Objects;

public class WorldPoint
{
    private final int x;

    private final int y;

    private final int plane;

    public WorldPoint(int x, int y, int plane)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getPlane()
    {
        return plane;
    }

    // A region is 64 by 64 tiles: the region x in the high byte, the region y in the low one.
    public int getRegionID()
    {
        return ((x >> 6) << 8) | (y >> 6);
    }

    // Tiles in the larger of the two axes; another plane is out of reach.
    public int distanceTo(WorldPoint other)
    {
        if (other.plane != plane)
        {
            return Integer.MAX_VALUE;
        }

        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public double distanceToHypotenuse(WorldPoint other)
    {
        if (other.plane != plane)
        {
            return Double.MAX_VALUE;
        }

        return Math.hypot(other.x - x, other.y - y);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof WorldPoint))
        {
            return false;
        }

        WorldPoint other = (WorldPoint) o;
        return other.x == x && other.y == y && other.plane == plane;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(x, y, plane);
    }

    @Override
    public String toString()
    {
        // Unlike RuneLite's, which prints named fields such as x=, y= and plane=, this gives bare
        // numbers.
        return "WorldPoint(" + x + ", " + y + ", " + plane + ")";
    }
}
