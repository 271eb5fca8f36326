// Stand-in for the scripting API's spell casting: a cast is written to the world's action log.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Magic
{
    public static void cast(SpellBook.Standard spell)
    {
        // Only writes to the log; the scripting API clicks the spell.
        Static.getWorld().log("Cast " + spell);
    }
}
