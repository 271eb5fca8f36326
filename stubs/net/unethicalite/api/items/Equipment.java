// Stand-in for the scripting API's worn equipment.
package net.unethicalite.api.items;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Equipment
{
    public static Item fromSlot(EquipmentInventorySlot slot)
    {
        return Static.getWorld().getEquipment().get(slot);
    }
}
