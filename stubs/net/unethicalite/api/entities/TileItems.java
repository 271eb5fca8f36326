// Stand-in for the scripting API's ground item queries, answered from the host's world.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems
{
    public static List<TileItem> getAll()
    {
        return getAll(item -> true);
    }

    public static List<TileItem> getAll(Predicate<TileItem> filter)
    {
        return Static.getWorld().getGroundItems().stream().filter(filter).collect(Collectors.toList());
    }
}
