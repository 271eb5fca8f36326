package lannovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.Hitsplat;
import net.runelite.api.Projectile;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.api.events.ProjectileSpawned;
import net.unethicalite.api.events.MenuActionProcessed;

import org.junit.jupiter.api.Test;

class PlayerHandlerTest extends HydraFixture
{
    @Test
    void timesAttacksFromTheirOwnHitsplatsUnlessProjectilesTimedThemLately()
    {
        PlayerHandler attacks = plugin.getPlayerHandler();
        player.setInteracting(hydraNpc);
        post(new HitsplatApplied(player, new Hitsplat(1, true)));
        post(new HitsplatApplied(hydraNpc, new Hitsplat(1, false)));
        assertEquals(0, attacks.getLastAttackTick());
        post(new HitsplatApplied(hydraNpc, new Hitsplat(1, true)));
        assertEquals(100, attacks.getLastAttackTick());
        assertEquals(4, attacks.getAttackSpeed());

        tick(5);
        post(new ProjectileSpawned(new Projectile(1, 0, 0, player)));
        assertEquals(100, attacks.getLastAttackTick());
        post(new ProjectileSpawned(new Projectile(1, 0, 0, hydraNpc)));
        assertEquals(105, attacks.getLastAttackTick());
        assertEquals(5, attacks.getAttackSpeed());

        tick(3);
        post(new HitsplatApplied(hydraNpc, new Hitsplat(1, true)));
        assertEquals(105, attacks.getLastAttackTick());

        // No projectile for longer than the attack speed: the player switched to melee.
        tick(3);
        post(new HitsplatApplied(hydraNpc, new Hitsplat(1, true)));
        assertEquals(111, attacks.getLastAttackTick());
        assertEquals(6, attacks.getAttackSpeed());
    }

    @Test
    void recordsTheAttackClickOnThePlayersTarget() throws Exception
    {
        String attack = decoded(PlayerHandler.class, 0);
        player.setInteracting(hydraNpc);
        post(new MenuActionProcessed(attack, "Someone else"));
        assertEquals(0, plugin.getPlayerHandler().getLastAttackClickTick());
        post(new MenuActionProcessed(attack, "Alchemical Hydra"));
        assertEquals(100, plugin.getPlayerHandler().getLastAttackClickTick());
    }

    @Test
    void attackIsReadyOnceTheAttackSpeedLessTheOffsetHasPassed()
    {
        PlayerHandler attacks = plugin.getPlayerHandler();
        assertTrue(attacks.isAttackReady(false));
        attacks.setLastAttackTick(100);
        attacks.setAttackSpeed(4);
        world.setTickCount(101);
        assertFalse(attacks.isAttackReady(true));
        world.setTickCount(102);
        assertFalse(attacks.isAttackReady(false));
        assertTrue(attacks.isAttackReady(true));
        world.setTickCount(103);
        assertTrue(attacks.isAttackReady(false));
    }
}
