// Stand-in for a hitsplat.
package net.runelite.api;

public class Hitsplat
{
    private final int hitsplatType;

    public Hitsplat(int hitsplatType)
    {
        this.hitsplatType = hitsplatType;
    }

    public int getHitsplatType()
    {
        return hitsplatType;
    }
}
