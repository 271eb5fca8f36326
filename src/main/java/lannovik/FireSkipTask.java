package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Point;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.client.Static;

@TaskDesc(name = "Fire skip", priority = 5, blocking = true)
public class FireSkipTask extends Task {
    private static int[] constants;
    // Region-local tiles used during the flame phase.
    private static final Point[] firePoints;

    static {
        initConstants();
        firePoints = (new Point[] {
            new Point(constants[5], constants[6]), new Point(constants[7], constants[8]),
            new Point(constants[9], constants[10])
        });
    }

    private final SquireLannoVikConfig config;

    private final HydraHandler context;
    private final PlayerHandler delays;

    @Inject
    public FireSkipTask(HydraHandler context, PlayerHandler delays, SquireLannoVikConfig config) {
        this.context = context;
        this.delays = delays;
        this.config = config;
    }

    public boolean run() {
        if (isZero(this.context.isInHydraRegion() ? 1 : 0)) {
            return (constants[0] != 0);
        }
        if (isZero(this.config.attack() ? 1 : 0)) {
            return (constants[0] != 0);
        }
        LannoVik hydra = this.context.getHydra();
        if (isNotNull(hydra) && !isNotSame(hydra.getPhase(), HydraPhase.FLAME)) {
            if (isAtMost(Static.getClient().getTickCount() - hydra.getChangeTick(), constants[1])) {
                return (constants[0] != 0);
            }
            NPC actor = hydra.getActor();
            if (isNotNull(actor) && !isNotNull(actor.getInteracting())) {
                hydra.setImmune(constants[0] != 0);
                WorldPoint loc = Players.getLocal().getWorldLocation();
                if (isZero(this.config.melee() ? 1 : 0)) {
                    WorldPoint targetLoc = (new RegionPoint(firePoints[constants[0]].getX(), firePoints[constants[0]].getY(), loc.getPlane(), loc.getRegionID())).toWorld();
                    if (isNonZero(actor.isMoving() ? 1 : 0)) {
                        if (isNonZero(loc.equals(targetLoc) ? 1 : 0))
                            return (constants[0] != 0);
                        Movement.walkTo(targetLoc);
                        return (constants[2] != 0);
                    }
                }

                if (isZero(hydra.isStunned() ? 1 : 0) && !isNonZero(actor.isMoving() ? 1 : 0)) {
                    WorldPoint targetLoc;
                    if (isAtMost(hydra.getTicksSinceStun(), constants[3])) {
                        targetLoc = (new RegionPoint(firePoints[constants[2]].getX(), firePoints[constants[2]].getY(), loc.getPlane(), loc.getRegionID())).toWorld();
                    } else {
                        targetLoc = (new RegionPoint(firePoints[constants[3]].getX(), firePoints[constants[3]].getY(), loc.getPlane(), loc.getRegionID())).toWorld();
                    }
                    if (isNonZero(loc.equals(targetLoc) ? 1 : 0))
                        return (constants[0] != 0);
                    Movement.walkTo(targetLoc);
                    return (constants[2] != 0);
                }

                return (constants[0] != 0);
            }
            return (constants[0] != 0);
        }
        return (constants[0] != 0);
    }

    private static boolean isNonZero(int var) {
        return (var != 0);
    }

    private static boolean isZero(int var) {
        return (var == 0);
    }

    private static boolean isNotSame(Object a, Object b) {
        return (a != b);
    }

    private static boolean isNotNull(Object object) {
        return (object != null);
    }

    // Obfuscated integer constants: 0, 10, 1, 2, 3 and the tile coordinates.
    private static void initConstants() {
        constants = new int[11];
        constants[0] = (0x75 ^ 0x60) & ~(0xb1 ^ 0xa4);
        constants[1] = 0x24 ^ 0x23 ^ (0x32 ^ 0x3f);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 7 + 108 - 103 + 119 ^ 60 + 68 - 43 + 86;
        constants[6] = 0x78 ^ 0x4a;
        constants[7] = 135 + 24 - 114 + 102 ^ 183 + 39 - 196 + 165;
        constants[8] = 0x5f ^ 0x70;
        constants[9] = 0x50 ^ 0x7b;
        constants[10] = 0xaa ^ 0x84;
    }

    private static boolean isAtMost(int a, int b) {
        return (a <= b);
    }
}
