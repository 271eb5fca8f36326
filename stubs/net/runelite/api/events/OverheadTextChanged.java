// Stand-in for the client's OverheadTextChanged event.
package net.runelite.api.events;

import net.runelite.api.Actor;

/**
 * Lacks RuneLite's getOverheadText.
 */
public class OverheadTextChanged
{
    private final Actor actor;

    public OverheadTextChanged(Actor actor)
    {
        this.actor = actor;
    }

    public Actor getActor()
    {
        return actor;
    }
}
