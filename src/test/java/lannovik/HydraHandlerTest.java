package lannovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileMoved;

import org.junit.jupiter.api.Test;

class HydraHandlerTest extends HydraFixture
{
    @Test
    void tracksSpawnPhaseChangesAndTheEnragedDeath()
    {
        NPC spawned = new NPC(8615, "Alchemical Hydra", hydraNpc.getWorldLocation());
        post(new NpcSpawned(spawned));
        assertSame(spawned, hydra().getActor());

        animate(hydraNpc, 8237);
        assertEquals(HydraPhase.POISON, hydra().getPhase());
        animate(spawned, 8237);
        assertEquals(HydraPhase.LIGHTNING, hydra().getPhase());

        spawned.setId(8620);
        post(new NpcChanged(spawned));
        assertEquals(HydraPhase.FLAME, hydra().getPhase());
        animate(spawned, 8251);
        assertEquals(HydraPhase.FLAME, hydra().getPhase());
        animate(spawned, 8252);
        assertEquals(HydraPhase.ENRAGED, hydra().getPhase());

        animate(spawned, 8257);
        assertNull(hydra());
    }

    @Test
    void countsAttacksFromProjectiles()
    {
        WorldPoint target = player.getWorldLocation();
        fire(1662, target);
        tick(1);
        fire(1662, target);
        tick(1);
        assertEquals(AttackStyle.MAGIC, hydra().getAttackStyle());
        fire(1662, target);
        assertEquals(AttackStyle.RANGED, hydra().getAttackStyle());
        fire(1663, target);
        assertEquals(3, hydra().getAttacks());

        tick(1);
        Projectile started = new Projectile(1663, world.getGameCycle(), world.getGameCycle() + 60, null);
        post(new ProjectileMoved(started, LocalPoint.fromWorld(world, target)));
        assertEquals(3, hydra().getAttacks());

        fire(1644, regionTile(20, 20));
        assertEquals(12, hydra().getNextSpecial());
    }

    @Test
    void poisonProjectilesBecomeTilesThatClear18TicksAfterTheLast()
    {
        fire(1644, regionTile(20, 20));
        tick(10);
        fire(1644, regionTile(21, 20));
        Set<LocalPoint> expected = Set.of(LocalPoint.fromWorld(world, regionTile(20, 20)), LocalPoint.fromWorld(world, regionTile(21, 20)));
        assertEquals(expected, handler.getPoisonTiles());
        tick(17);
        assertEquals(expected, handler.getPoisonTiles());
        tick(1);
        assertTrue(handler.getPoisonTiles().isEmpty());
    }

    @Test
    void hydraRegionNeedsTheInstanceAndItsFourMapRegions()
    {
        assertTrue(handler.isInHydraRegion());
        world.setMapRegions(5279, 5280, 5535, 5537);
        assertFalse(handler.isInHydraRegion());
        world.setMapRegions(5279, 5280, 5535, 5536);
        world.setInstanced(false);
        assertFalse(handler.isInHydraRegion());
    }
}
