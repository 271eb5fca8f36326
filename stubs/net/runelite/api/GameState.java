// Stand-in for the client's game states.
package net.runelite.api;

public enum GameState
{
    LOGIN_SCREEN,
    LOADING,
    LOGGED_IN
}
