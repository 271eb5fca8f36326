// Stand-in for a character in the game world (an NPC or a player): the host sets its state.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Actor
{
    private final String name;

    private WorldPoint worldLocation;

    private Actor interacting;

    private int animation = -1;

    private String overheadText;

    private boolean moving;

    private boolean dead;

    public Actor(String name, WorldPoint worldLocation)
    {
        this.name = name;
        this.worldLocation = worldLocation;
    }

    public int getId()
    {
        return -1;
    }

    public String getName()
    {
        return name;
    }

    public WorldPoint getWorldLocation()
    {
        return worldLocation;
    }

    public void setWorldLocation(WorldPoint worldLocation)
    {
        this.worldLocation = worldLocation;
    }

    public LocalPoint getLocalLocation()
    {
        return LocalPoint.fromWorld(Static.getClient(), worldLocation);
    }

    public Actor getInteracting()
    {
        return interacting;
    }

    public void setInteracting(Actor interacting)
    {
        this.interacting = interacting;
    }

    public int getAnimation()
    {
        return animation;
    }

    public void setAnimation(int animation)
    {
        this.animation = animation;
    }

    public String getOverheadText()
    {
        return overheadText;
    }

    public void setOverheadText(String overheadText)
    {
        this.overheadText = overheadText;
    }

    public boolean isMoving()
    {
        return moving;
    }

    public void setMoving(boolean moving)
    {
        this.moving = moving;
    }

    public boolean isDead()
    {
        return dead;
    }

    public void setDead(boolean dead)
    {
        this.dead = dead;
    }

    public void interact(String... actions)
    {
        Static.getWorld().log(getClass().getSimpleName() + " " + name, actions);
    }
}
