// Stand-in for the task framework's task: run() is called each game tick and returns true when
// it acted; sleep(n) makes the task sit out its next n ticks.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
    private int sleepTicks;

    public abstract boolean run();

    protected void sleep(int ticks)
    {
        sleepTicks = Math.max(ticks, 0);
    }

    // True when this tick is one the task sits out; counts the tick off.
    public boolean sitsOut()
    {
        if (sleepTicks > 0)
        {
            sleepTicks--;
            return true;
        }

        return false;
    }
}
