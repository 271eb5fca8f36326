// Stand-in for a point in the loaded scene: 128 units a tile from the scene base, tile centres at 64.
package net.runelite.api.coords;

import java.util.Objects;

import net.runelite.api.Client;

public class LocalPoint
{
    private final int x;

    private final int y;

    public LocalPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    // The centre of the world tile, or null when the tile lies outside the 104-tile scene.
    public static LocalPoint fromWorld(Client client, WorldPoint world)
    {
        int sceneX = world.getX() - client.getBaseX();
        int sceneY = world.getY() - client.getBaseY();
        if (sceneX < 0 || sceneY < 0 || sceneX >= 104 || sceneY >= 104)
        {
            return null;
        }

        return new LocalPoint((sceneX << 7) + 64, (sceneY << 7) + 64);
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof LocalPoint && ((LocalPoint) o).x == x && ((LocalPoint) o).y == y;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(x, y);
    }

    @Override
    public String toString()
    {
        return "LocalPoint(" + x + ", " + y + ")";
    }
}
