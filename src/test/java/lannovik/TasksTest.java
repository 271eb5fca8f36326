package lannovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.hydra.SquireLannoVikPlugin;

import java.util.Set;

import net.runelite.api.ChatMessageType;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;

import org.junit.jupiter.api.Test;

class TasksTest extends HydraFixture
{
    @Test
    void praysAgainstTheNextAttackWithTheOffensivePrayerAndStopsOutsideTheRegion()
    {
        // The world answers a tick's clicks on the next tick; the second pass keeps enabled prayers on.
        world.getEnabledPrayers().add(Prayer.PIETY);
        tick(2);
        assertEquals(Set.of(Prayer.PROTECT_FROM_MAGIC, Prayer.RIGOUR), world.getEnabledPrayers());
        tick(1);
        assertEquals(Set.of(Prayer.PROTECT_FROM_MAGIC, Prayer.RIGOUR), world.getEnabledPrayers());

        hydra().setAttackStyle(AttackStyle.RANGED);
        tick(2);
        assertEquals(Set.of(Prayer.PROTECT_FROM_MISSILES, Prayer.RIGOUR), world.getEnabledPrayers());
        world.setInstanced(false);
        tick(2);
        assertTrue(world.getEnabledPrayers().isEmpty());
    }

    @Test
    void attacksTheHydra()
    {
        tick(1);
        assertTrue(logged("NPC Alchemical Hydra"));
    }

    @Test
    void fireSkipRunsToTheFirstFireSpotWhileTheHydraMoves()
    {
        hydra().changePhase(HydraPhase.FLAME);
        world.setTickCount(110);
        hydraNpc.setMoving(true);
        tick(1);
        assertEquals(regionTile(40, 50), player.getDestination());
        assertFalse(hydra().isImmune());
    }

    @Test
    void dodgesLightningFromItsStartToDone()
    {
        animate(hydraNpc, 8237);
        world.getGraphicsObjectList().add(new GraphicsObject(1666));
        tick(1);
        assertEquals(ActionState.MOVING, hydra().getLightningSkipped());
        assertEquals(regionTile(38, 54), player.getDestination());
        tick(1);
        assertEquals(ActionState.DONE, hydra().getLightningSkipped());
    }

    @Test
    void luresTheHydraOntoItsVent()
    {
        animate(hydraNpc, 8237);
        tick(1);
        assertEquals(HydraPhase.LIGHTNING.getTile().toWorld(), player.getDestination());
    }

    @Test
    void walksBackToStartOnceTheLootIsGoneOrTheHydraIsDue()
    {
        handler.setHydra(null);
        handler.setDeathTick(100);
        player.setWorldLocation(regionTile(30, 40));
        world.getGroundItems().add(new TileItem(1, "Loot", 1, false, regionTile(30, 41)));
        tick(1);
        assertNull(player.getDestination());
        world.getGroundItems().clear();
        tick(1);
        assertEquals(HydraPhase.POISON.getTile().toWorld(), player.getDestination());
    }

    @Test
    void stepsOffPoisonToTheNearestClearTile()
    {
        WorldPoint here = player.getWorldLocation();
        WorldPoint west = new WorldPoint(here.getX() - 1, here.getY(), 0);
        fire(1644, here);
        fire(1644, west);
        tick(1);
        WorldPoint destination = player.getDestination();
        assertEquals(1.0, destination.distanceToHypotenuse(here));
        assertNotEquals(west, destination);
        assertFalse(handler.getPoisonTiles().contains(LocalPoint.fromWorld(world, destination)));
    }

    @Test
    void holdsLowerTasksWhileTheFlameStunLasts()
    {
        player.setWorldLocation(HydraPhase.FLAME.getTile().toWorld());
        hydra().changePhase(HydraPhase.FLAME);
        hydra().setStunTick(100);
        tick(1);
        assertFalse(logged("NPC Alchemical Hydra"));
        world.setTickCount(108);
        tick(1);
        assertTrue(logged("NPC Alchemical Hydra"));
    }

    @Test
    void resetsTheAttackTimerAfterTheKill()
    {
        PlayerHandler attacks = plugin.getPlayerHandler();
        attacks.setLastAttackTick(90);
        attacks.setLastProjectileAttackTick(90);
        handler.setHydra(null);
        tick(1);
        assertEquals(0, attacks.getLastAttackTick());
        assertEquals(0, attacks.getLastProjectileAttackTick());
    }

    @Test
    void switchesTheBlowpipeSpecialOnWithEnergyAndHitpointsMissing()
    {
        world.getEquipment().put(EquipmentInventorySlot.WEAPON, new Item(12926, "Toxic blowpipe", 1));
        hydra().setImmune(false);
        world.setHitpoints(80);
        world.setSpecialEnergy(40);
        tick(1);
        assertFalse(world.isSpecialEnabled());
        world.setSpecialEnergy(50);
        tick(1);
        assertTrue(world.isSpecialEnabled());
    }

    @Test
    void teleportsToTheHouseOnceActiveAndNoTeleportItemIsCarried() throws Exception
    {
        post(new ChatMessage(ChatMessageType.GAMEMESSAGE, decoded(SquireLannoVikPlugin.class, 0)));
        tick(1);
        assertTrue(logged("Cast TELEPORT_TO_HOUSE"));
    }
}
