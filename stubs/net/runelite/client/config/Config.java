// Stand-in for the client's settings marker interface.
package net.runelite.client.config;

public interface Config
{
}
