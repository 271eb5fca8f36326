package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Optional;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Looting",
        priority = 10,
        blocking = true
)
public class HydraCleanupTask extends Task
{
    private final HydraHandler context;

    private final HydraLootFinder lootFinder;

    @Inject
    public HydraCleanupTask(HydraHandler context, HydraLootFinder lootFinder)
    {
        this.context = context;
        this.lootFinder = lootFinder;
    }

    public boolean run()
    {
        if (!context.isInHydraRegion() || context.getHydra() != null)
        {
            return false;
        }

        Optional<TileItem> best = lootFinder.getBestGroundItem();

        if (best.isEmpty())
        {
            return false;
        }

        if (!Inventory.isFull())
        {
            best.get().interact("Take");
            return true;
        }

        Optional<TileItem> stackable = lootFinder.getBestStackableGroundItem();

        if (stackable.isPresent())
        {
            stackable.get().interact("Take");
            return true;
        }

        Optional<Item> cheapest = lootFinder.getCheapestInventoryItem();

        if (cheapest.isPresent() && lootFinder.isWorthLessThan(cheapest.get(), best.get()))
        {
            cheapest.get().interact("Drop");
            return true;
        }

        return false;
    }
}
