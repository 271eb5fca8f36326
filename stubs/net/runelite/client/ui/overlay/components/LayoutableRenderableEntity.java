// Stand-in for the client's panel parts: each draws itself from the graphics origin.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
    Dimension render(Graphics2D graphics);
}
