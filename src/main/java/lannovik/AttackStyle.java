package lannovik;

import net.runelite.api.Prayer;

public enum AttackStyle
{
    MAGIC(1662, Prayer.PROTECT_FROM_MAGIC),
    RANGED(1663, Prayer.PROTECT_FROM_MISSILES);

    private final int projectileId;

    private final Prayer prayer;

    AttackStyle(int projectileId, Prayer prayer)
    {
        this.projectileId = projectileId;
        this.prayer = prayer;
    }

    public int getProjectileId()
    {
        return projectileId;
    }

    public Prayer getPrayer()
    {
        return prayer;
    }
}
