// Stand-in for a player. Sent to a destination, it is moving until the next tick puts it there.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor
{
    private WorldPoint destination;

    public Player(String name, WorldPoint worldLocation)
    {
        super(name, worldLocation);
    }

    public WorldPoint getDestination()
    {
        return destination;
    }

    public void setDestination(WorldPoint destination)
    {
        this.destination = destination;
    }

    @Override
    public boolean isMoving()
    {
        return destination != null && !destination.equals(getWorldLocation());
    }

    // One game tick: the player steps onto its destination.
    public void step()
    {
        if (destination != null)
        {
            setWorldLocation(destination);
            destination = null;
        }
    }
}
