// Stand-in for the scripting API's event for a menu option the player clicked.
package net.unethicalite.api.events;

public class MenuActionProcessed
{
    private final String option;

    private final String target;

    public MenuActionProcessed(String option, String target)
    {
        this.option = option;
        this.target = target;
    }

    public String getOption()
    {
        return option;
    }

    public String getTarget()
    {
        return target;
    }
}
