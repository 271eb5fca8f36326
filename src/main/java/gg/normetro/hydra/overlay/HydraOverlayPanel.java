package gg.normetro.hydra.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;

import javax.inject.Inject;

import lannovik.HydraHandler;
import lannovik.LannoVik;

import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LayoutableRenderableEntity;
import net.runelite.client.ui.overlay.components.LineComponent;

public class HydraOverlayPanel extends OverlayPanel
{
    private final HydraHandler context;

    @Inject
    public HydraOverlayPanel(HydraHandler context)
    {
        this.context = context;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        List<LayoutableRenderableEntity> lines = panelComponent.getChildren();
        lines.clear();
        lines.add(line("Kills", context.getKills()));

        LannoVik hydra = context.getHydra();
        if (hydra != null)
        {
            lines.add(line("Phase", hydra.getPhase()));
            lines.add(line("Style", hydra.getAttackStyle()));
            lines.add(line("Attacks", hydra.getAttacks()));
            lines.add(line("Next special", hydra.getNextSpecial()));
        }

        return super.render(graphics);
    }

    private static LineComponent line(String left, Object right)
    {
        return LineComponent.builder().left(left).right(String.valueOf(right)).build();
    }
}
