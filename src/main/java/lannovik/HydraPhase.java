package lannovik;

import net.unethicalite.api.coords.RegionPoint;

// The hydra's phases in fight order; HydraAttackSwitchMap counts on that order.
public enum HydraPhase
{
    POISON(new RegionPoint(27, 23, 0, 5536), 3, 1644, 8237, 8238, 0),
    LIGHTNING(new RegionPoint(27, 32, 0, 5536), 3, 0, 8244, 8245, 8241),
    FLAME(new RegionPoint(18, 32, 0, 5536), 3, 0, 8251, 8252, 8248),
    ENRAGED(null, 1, 1644, 8257, 8258, 0);

    // The phase's vent; ENRAGED has none.
    private final RegionPoint tile;

    private final int attacksPerSwitch;

    private final int specialProjectileId;

    private final int phaseChangeAnimation;

    private final int alternatePhaseChangeAnimation;

    private final int specialAnimation;

    HydraPhase(RegionPoint tile, int attacksPerSwitch, int specialProjectileId, int phaseChangeAnimation,
            int alternatePhaseChangeAnimation, int specialAnimation)
    {
        this.tile = tile;
        this.attacksPerSwitch = attacksPerSwitch;
        this.specialProjectileId = specialProjectileId;
        this.phaseChangeAnimation = phaseChangeAnimation;
        this.alternatePhaseChangeAnimation = alternatePhaseChangeAnimation;
        this.specialAnimation = specialAnimation;
    }

    public RegionPoint getTile()
    {
        return tile;
    }

    public int getAttacksPerSwitch()
    {
        return attacksPerSwitch;
    }

    public int getSpecialProjectileId()
    {
        return specialProjectileId;
    }

    public int getPhaseChangeAnimation()
    {
        return phaseChangeAnimation;
    }

    public int getAlternatePhaseChangeAnimation()
    {
        return alternatePhaseChangeAnimation;
    }

    public int getSpecialAnimation()
    {
        return specialAnimation;
    }
}
