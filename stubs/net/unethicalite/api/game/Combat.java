// Stand-in for the scripting API's combat state: health, poison and the special attack.
package net.unethicalite.api.game;

import gg.normetro.client.host.GameWorld;

import net.unethicalite.client.Static;

public class Combat
{
    public static boolean isPoisoned()
    {
        return Static.getWorld().getPoison() > 0;
    }

    public static int getMissingHealth()
    {
        GameWorld world = Static.getWorld();
        return world.getMaxHitpoints() - world.getHitpoints();
    }

    public static int getSpecEnergy()
    {
        return Static.getWorld().getSpecialEnergy();
    }

    public static boolean isSpecEnabled()
    {
        return Static.getWorld().isSpecialEnabled();
    }

    public static void toggleSpec()
    {
        GameWorld world = Static.getWorld();
        // Takes effect at once here; the scripting API only clicks the special attack bar.
        world.setSpecialEnabled(!world.isSpecialEnabled());
        world.log("Special attack " + (world.isSpecialEnabled() ? "on" : "off"));
    }
}
