// Stand-in for a non-player character; its id changes when the game transforms it.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor
{
    private int id;

    public NPC(int id, String name, WorldPoint worldLocation)
    {
        super(name, worldLocation);
        this.id = id;
    }

    @Override
    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }
}
