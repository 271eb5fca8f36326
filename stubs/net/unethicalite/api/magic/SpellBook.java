// Stand-in for the scripting API's spell books: the spells this plug-in casts.
package net.unethicalite.api.magic;

public class SpellBook
{
    public enum Standard
    {
        TELEPORT_TO_HOUSE
    }
}
