// Stand-in for the client's game states.
package net.runelite.api;

public enum GameState
{
    LOGGED_IN
}
