// Stand-in for an item in the inventory or equipment.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item
{
    private final int id;

    private final String name;

    private final int quantity;

    private final List<String> actions;

    public Item(int id, String name, int quantity, String... actions)
    {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.actions = Arrays.asList(actions);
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

    // True when the item has any one of the given actions.
    public boolean hasAction(String... actions)
    {
        return Arrays.stream(actions).anyMatch(this.actions::contains);
    }

    public void interact(String... actions)
    {
        Static.getWorld().log("Item " + name, actions);
    }
}
