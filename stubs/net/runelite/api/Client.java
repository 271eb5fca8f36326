// Stand-in for the game client's API: the members this plug-in calls. GameWorld implements it.
package net.runelite.api;

public interface Client
{
    int getTickCount();

    int getGameCycle();

    GameState getGameState();

    boolean isInInstancedRegion();

    int[] getMapRegions();

    Deque<GraphicsObject> getGraphicsObjects();

    int getBaseX();

    int getBaseY();
}
