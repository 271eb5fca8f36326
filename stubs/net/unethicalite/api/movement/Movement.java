// Stand-in for the scripting API's movement: the local player is sent to the tile, which it
// reaches on the next tick.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement
{
    public static void setDestination(WorldPoint destination)
    {
        Static.getWorld().getLocalPlayer().setDestination(destination);
        Static.getWorld().log("Walk to " + destination);
    }

    public static void walkTo(WorldPoint destination)
    {
        setDestination(destination);
    }
}
