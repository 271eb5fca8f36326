// Stand-in for the client's overlay manager: it holds the overlays the host renders.
package net.runelite.client.ui.overlay;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverlayManager
{
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

    public boolean add(Overlay overlay)
    {
        // Adds duplicates; RuneLite's returns false for an overlay already added.
        return overlays.add(overlay);
    }

    public boolean remove(Overlay overlay)
    {
        return overlays.remove(overlay);
    }

    public List<Overlay> getOverlays()
    {
        return overlays;
    }
}
