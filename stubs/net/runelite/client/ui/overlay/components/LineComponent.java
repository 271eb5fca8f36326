// Stand-in for the client's panel line: text on the left, a value on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity
{
    private static final int WIDTH = 142;

    private final String left;

    private final String right;

    private LineComponent(String left, String right)
    {
        this.left = left;
        this.right = right;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public String getLeft()
    {
        return left;
    }

    public String getRight()
    {
        return right;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        FontMetrics metrics = graphics.getFontMetrics();
        // Always white at a fixed width, where RuneLite's line takes left and right colors and a
        // font and sizes itself to the panel.
        graphics.setColor(Color.WHITE);
        graphics.drawString(left, 0, metrics.getAscent());
        graphics.drawString(right, WIDTH - metrics.stringWidth(right), metrics.getAscent());
        return new Dimension(WIDTH, metrics.getHeight());
    }

    public static class Builder
    {
        private String left = "";

        private String right = "";

        public Builder left(String left)
        {
            this.left = left;
            return this;
        }

        public Builder right(String right)
        {
            this.right = right;
            return this;
        }

        public LineComponent build()
        {
            return new LineComponent(left, right);
        }
    }
}
