package lannovik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.hydra.SquireLannoVikPlugin;
import gg.normetro.hydra.overlay.HydraOverlayPanel;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import net.runelite.client.ui.overlay.components.LineComponent;

import org.junit.jupiter.api.Test;

class PluginTest extends HydraFixture
{
    @Test
    void startAddsTrackerOverlaysAndHandlersAndStopRemovesThem() throws Exception
    {
        assertSame(hydraNpc, hydra().getActor());
        assertEquals(2, host.getOverlayManager().getOverlays().size());
        player.setInteracting(hydraNpc);
        post(new ProjectileSpawned(new Projectile(1, 0, 0, hydraNpc)));
        assertEquals(100, plugin.getPlayerHandler().getLastAttackTick());

        host.stop(plugin);
        assertTrue(host.getOverlayManager().getOverlays().isEmpty());
        post(new NpcSpawned(new NPC(8615, "Alchemical Hydra", hydraNpc.getWorldLocation())));
        world.setTickCount(120);
        post(new ProjectileSpawned(new Projectile(1, 0, 0, hydraNpc)));
        assertSame(hydraNpc, hydra().getActor());
        assertEquals(100, plugin.getPlayerHandler().getLastAttackTick());
    }

    @Test
    void hiddenPhraseGameMessageTurnsThePluginActive() throws Exception
    {
        String phrase = decoded(SquireLannoVikPlugin.class, 0);
        post(new ChatMessage(ChatMessageType.PUBLICCHAT, phrase));
        assertFalse(plugin.getActive());
        post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "[" + phrase + "]"));
        assertTrue(plugin.getActive());
    }

    @Test
    void infoPanelListsKillCountAndTrackedPhase()
    {
        handler.setKills(2);
        animate(hydraNpc, 8237);
        assertEquals(Map.of("Kills", "2", "Phase", "LIGHTNING", "Style", "MAGIC", "Attacks", "0", "Next special", "3"), panelLines());
        handler.setHydra(null);
        assertEquals(Map.of("Kills", "2"), panelLines());
    }

    private Map<String, String> panelLines()
    {
        HydraOverlayPanel panel = (HydraOverlayPanel) host.getOverlayManager().getOverlays().stream()
                .filter(overlay -> overlay instanceof HydraOverlayPanel).findFirst().orElseThrow();
        panel.render(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB).createGraphics());
        Map<String, String> lines = new LinkedHashMap<>();
        for (LayoutableRenderableEntity child : panel.getPanelComponent().getChildren())
        {
            lines.put(((LineComponent) child).getLeft(), ((LineComponent) child).getRight());
        }
        return lines;
    }
}
