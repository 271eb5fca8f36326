// Stand-in for a hitsplat: its type, and whether the local player dealt it.
package net.runelite.api;

public class Hitsplat
{
    private final int hitsplatType;

    private final boolean mine;

    public Hitsplat(int hitsplatType, boolean mine)
    {
        this.hitsplatType = hitsplatType;
        this.mine = mine;
    }

    public int getHitsplatType()
    {
        return hitsplatType;
    }

    public boolean isMine()
    {
        return mine;
    }
}
