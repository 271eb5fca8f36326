// Stand-in for an object on a tile (a door, a passage).
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject
{
    private final String name;

    private final WorldPoint worldLocation;

    public TileObject(String name, WorldPoint worldLocation)
    {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public String getName()
    {
        return name;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }

    public void interact(String... actions)
    {
        Static.getWorld().log("Object " + name, actions);
    }
}
