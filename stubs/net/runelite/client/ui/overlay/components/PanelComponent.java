// Stand-in for the client's panel: a dark box with its children drawn one under another.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity
{
    private static final int WIDTH = 150;

    private static final int PADDING = 4;

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        int lineHeight = graphics.getFontMetrics().getHeight();
        int height = children.size() * lineHeight + 2 * PADDING;
        graphics.setColor(new Color(40, 40, 40, 200));
        graphics.fillRect(0, 0, WIDTH, height);
        int y = PADDING;
        for (LayoutableRenderableEntity child : children)
        {
            graphics.translate(PADDING, y);
            child.render(graphics);
            graphics.translate(-PADDING, -y);
            // Each child gets one font line whatever size it returns; RuneLite's panel spaces
            // children by their rendered sizes.
            y += lineHeight;
        }

        return new Dimension(WIDTH, height);
    }
}
