// Stand-in for an item lying on the ground.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem
{
    private final int id;

    private final String name;

    private final int quantity;

    private final boolean stackable;

    private final WorldPoint worldLocation;

    public TileItem(int id, String name, int quantity, boolean stackable, WorldPoint worldLocation)
    {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.stackable = stackable;
        this.worldLocation = worldLocation;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public boolean isStackable()
    {
        return stackable;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }

    public void interact(String... actions)
    {
        Static.getWorld().log("Ground item " + name, actions);
    }
}
