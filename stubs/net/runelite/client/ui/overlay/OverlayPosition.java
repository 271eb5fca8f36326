// Stand-in for the client's overlay positions: DYNAMIC draws in scene coordinates, the others in a corner.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
    DYNAMIC,
    TOP_LEFT
}
