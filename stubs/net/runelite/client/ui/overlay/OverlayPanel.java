// Stand-in for the client's info panel overlay: a panel of lines in the top-left corner.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay
{
    protected final PanelComponent panelComponent = new PanelComponent();

    protected OverlayPanel()
    {
        setPosition(OverlayPosition.TOP_LEFT);
    }

    public PanelComponent getPanelComponent()
    {
        return panelComponent;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        // Children stay after drawing; RuneLite's panel clears them each frame.
        return panelComponent.render(graphics);
    }
}
