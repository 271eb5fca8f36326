// Stand-in for the scripting API's region point: region-local x and y (0 to 63), plane and region id.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public class RegionPoint
{
    private final int x;

    private final int y;

    private final int plane;

    private final int regionId;

    public RegionPoint(int x, int y, int plane, int regionId)
    {
        this.x = x;
        this.y = y;
        this.plane = plane;
        this.regionId = regionId;
    }

    public static RegionPoint fromWorld(WorldPoint world)
    {
        return new RegionPoint(world.getX() & 63, world.getY() & 63, world.getPlane(), world.getRegionID());
    }

    public WorldPoint toWorld()
    {
        return new WorldPoint(((regionId >> 8) << 6) + x, ((regionId & 0xFF) << 6) + y, plane);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }
}
