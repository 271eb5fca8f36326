package gg.normetro.hydra;

import net.runelite.api.Prayer;
import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squirehydra")
public interface SquireLannoVikConfig extends Config
{
    enum OffensivePrayer
    {
        RIGOUR(Prayer.RIGOUR),
        EAGLE_EYE(Prayer.EAGLE_EYE),
        PIETY(Prayer.PIETY);

        private final Prayer prayer;

        OffensivePrayer(Prayer prayer)
        {
            this.prayer = prayer;
        }

        public Prayer getPrayer()
        {
            return prayer;
        }
    }

    @ConfigItem(keyName = "attack", name = "Attack", description = "Attack the hydra, lure it to its vents and dodge its specials")
    default boolean attack()
    {
        return true;
    }

    @ConfigItem(keyName = "melee", name = "Melee", description = "Fight the flame phase in melee instead of running from the fire")
    default boolean melee()
    {
        return false;
    }

    @ConfigItem(keyName = "bury", name = "Bury bones", description = "Bury bones after a kill")
    default boolean bury()
    {
        return true;
    }

    @ConfigItem(keyName = "blowpipeSpec", name = "Blowpipe special", description = "Switch to the blowpipe for its special attack")
    default boolean blowpipeSpec()
    {
        return true;
    }

    @ConfigItem(keyName = "eatAt", name = "Eat at", description = "Missing hitpoints before eating")
    default int eatAt()
    {
        return 40;
    }

    @ConfigItem(keyName = "offensivePrayer", name = "Offensive prayer", description = "The prayer kept on beside the protection prayer")
    default OffensivePrayer getOffensivePrayer()
    {
        return OffensivePrayer.RIGOUR;
    }
}
