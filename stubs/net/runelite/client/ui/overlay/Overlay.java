// Stand-in for the client's overlay base.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
    /**
     * Has no getter here; RuneLite's Overlay has getLayer.
     */
    private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;

    private OverlayPosition position = OverlayPosition.TOP_LEFT;

    public abstract Dimension render(Graphics2D graphics);

    public void setLayer(OverlayLayer layer)
    {
        this.layer = layer;
    }

    public OverlayPosition getPosition()
    {
        return position;
    }

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }
}
