package lannovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class LannoVikTest extends HydraFixture
{
    @Test
    void advanceAttacksFlipsTheStyleAtThePhasesInterval()
    {
        LannoVik tracker = new LannoVik(hydraNpc);
        tracker.advanceAttacks();
        tracker.advanceAttacks();
        assertEquals(AttackStyle.MAGIC, tracker.getAttackStyle());
        tracker.advanceAttacks();
        assertEquals(AttackStyle.RANGED, tracker.getAttackStyle());
        tracker.advanceAttacks();
        assertEquals(AttackStyle.RANGED, tracker.getAttackStyle());
        assertEquals(4, tracker.getAttacks());
    }

    @Test
    void advanceAttacksSwitchingStyleFlipsEveryCallUntilEnragedWhichFlipsOnceAndRestartsTheCount()
    {
        LannoVik tracker = new LannoVik(hydraNpc);
        tracker.advanceAttacksSwitchingStyle();
        assertEquals(AttackStyle.RANGED, tracker.getAttackStyle());
        tracker.advanceAttacksSwitchingStyle();
        assertEquals(AttackStyle.MAGIC, tracker.getAttackStyle());
        assertEquals(2, tracker.getAttacks());

        tracker.changePhase(HydraPhase.ENRAGED);
        assertEquals(AttackStyle.RANGED, tracker.getAttackStyle());
        assertEquals(0, tracker.getAttacks());
        assertFalse(tracker.isImmune());
        tracker.advanceAttacksSwitchingStyle();
        assertEquals(AttackStyle.RANGED, tracker.getAttackStyle());
        assertEquals(1, tracker.getAttacks());
    }

    @Test
    void targetTileIsTheVentWhileImmuneThenTheNextVentUntilTheHydraStandsOnIt()
    {
        LannoVik tracker = new LannoVik(hydraNpc);
        assertEquals(HydraPhase.POISON.getTile().toWorld(), tracker.getTargetTile(false));

        tracker.setImmune(false);
        WorldPoint next = HydraPhase.LIGHTNING.getTile().toWorld();
        assertEquals(next, tracker.getTargetTile(false));
        hydraNpc.setWorldLocation(new WorldPoint(next.getX() + 4, next.getY(), 0));
        assertNull(tracker.getTargetTile(false));
        assertFalse(tracker.isMovedToNextTile());
        hydraNpc.setWorldLocation(next);
        assertNull(tracker.getTargetTile(false));
        assertTrue(tracker.isMovedToNextTile());

        tracker.changePhase(HydraPhase.FLAME);
        tracker.setImmune(false);
        assertNull(tracker.getTargetTile(false));
        tracker.changePhase(HydraPhase.ENRAGED);
        assertNull(tracker.getTargetTile(true));
    }

    @Test
    void stunLastsSevenTicksAfterTheStunTick()
    {
        LannoVik tracker = new LannoVik(hydraNpc);
        tracker.setStunTick(100);
        assertTrue(tracker.isStunned());
        world.setTickCount(107);
        assertTrue(tracker.isStunned());
        world.setTickCount(108);
        assertFalse(tracker.isStunned());
    }

    @Test
    void nextPhaseFollowsTheFightOrder()
    {
        LannoVik tracker = new LannoVik(hydraNpc);
        assertEquals(HydraPhase.LIGHTNING, tracker.getNextPhase());
        tracker.setPhase(HydraPhase.LIGHTNING);
        assertEquals(HydraPhase.FLAME, tracker.getNextPhase());
        tracker.setPhase(HydraPhase.FLAME);
        assertEquals(HydraPhase.ENRAGED, tracker.getNextPhase());
        tracker.setPhase(HydraPhase.ENRAGED);
        assertNull(tracker.getNextPhase());
    }
}
