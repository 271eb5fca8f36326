// Stand-in for a graphics object (a spot animation on a tile) in the game world.
package net.runelite.api;

public class GraphicsObject
{
    private final int id;

    public GraphicsObject(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }
}
