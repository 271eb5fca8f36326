// Stand-in for a projectile in flight: its id, the game cycles it starts and ends on, and its target.
package net.runelite.api;

public class Projectile
{
    private final int id;

    private final int startCycle;

    private final int endCycle;

    private final Actor interacting;

    public Projectile(int id, int startCycle, int endCycle, Actor interacting)
    {
        this.id = id;
        this.startCycle = startCycle;
        this.endCycle = endCycle;
        this.interacting = interacting;
    }

    public int getId()
    {
        return id;
    }

    public int getStartCycle()
    {
        return startCycle;
    }

    public int getEndCycle()
    {
        return endCycle;
    }

    public Actor getInteracting()
    {
        return interacting;
    }
}
