// Stand-in for the scripting API's object queries, answered from the host's world.
package net.unethicalite.api.entities;

import java.util.Arrays;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects
{
    public static TileObject getNearest(String... names)
    {
        return Static.getWorld().nearest(Static.getWorld().getObjects(),
                object -> Arrays.asList(names).contains(object.getName()), TileObject::getWorldLocation);
    }
}
