// Stand-in for the scripting API's NPC queries, answered from the host's world.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs
{
    public static NPC getNearest(Predicate<NPC> filter)
    {
        return Static.getWorld().nearest(Static.getWorld().getNpcs(), filter, NPC::getWorldLocation);
    }

    public static NPC getNearest(String... names)
    {
        return getNearest(npc -> Arrays.asList(names).contains(npc.getName()));
    }
}
