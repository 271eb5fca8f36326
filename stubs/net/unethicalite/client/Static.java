// Stand-in for the scripting API's static access to the client; the host sets the world it answers with.
package net.unethicalite.client;

import gg.normetro.client.host.GameWorld;

import net.runelite.api.Client;

public class Static
{
    private static GameWorld world;

    public static Client getClient()
    {
        return world;
    }

    public static GameWorld getWorld()
    {
        return world;
    }

    public static void setWorld(GameWorld gameWorld)
    {
        world = gameWorld;
    }
}
