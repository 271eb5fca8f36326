// Stand-in for the client's equipment slots.
package net.runelite.api;

public enum EquipmentInventorySlot
{
    WEAPON
}
