// Stand-in for the client's ProjectileMoved event.
package net.runelite.api.events;

import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;

/**
 * Lacks the z height that RuneLite's event carries.
 */
public class ProjectileMoved
{
    private final Projectile projectile;

    private final LocalPoint position;

    public ProjectileMoved(Projectile projectile, LocalPoint position)
    {
        this.projectile = projectile;
        this.position = position;
    }

    public Projectile getProjectile()
    {
        return projectile;
    }

    public LocalPoint getPosition()
    {
        return position;
    }
}
