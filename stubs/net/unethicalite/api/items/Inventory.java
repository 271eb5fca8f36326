// Stand-in for the scripting API's inventory queries: the world's 28 inventory slots.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory
{
    public static final int SIZE = 28;

    public static List<Item> getAll(Predicate<Item> filter)
    {
        return Static.getWorld().getInventory().stream().filter(filter).collect(Collectors.toList());
    }

    public static Item getFirst(Predicate<Item> filter)
    {
        return Static.getWorld().getInventory().stream().filter(filter).findFirst().orElse(null);
    }

    public static Item getFirst(String... names)
    {
        return getFirst(item -> Arrays.asList(names).contains(item.getName()));
    }

    public static boolean contains(Predicate<Item> filter)
    {
        return getFirst(filter) != null;
    }

    public static boolean contains(String... names)
    {
        return getFirst(names) != null;
    }

    public static boolean contains(int... ids)
    {
        return contains(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
    }

    public static boolean isFull()
    {
        return Static.getWorld().getInventory().size() >= SIZE;
    }
}
