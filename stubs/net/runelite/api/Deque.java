// Stand-in for the client's linked deque: only iteration is used.
package net.runelite.api;

public interface Deque<T> extends Iterable<T>
{
}
