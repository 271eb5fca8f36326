// Stand-in for the game: a small world that the host sets and the plug-in reads through the
// client API and the scripting API. tick() advances it one game tick. Interactions, casts and
// clicks are written to an action log; a game server is not rebuilt here.
package gg.normetro.client.host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.Deque;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameState;
import net.runelite.api.GraphicsObject;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class GameWorld implements Client
{
    private int tickCount;

    private int gameCycle;

    private GameState gameState = GameState.LOGGED_IN;

    private boolean instanced;

    private int[] mapRegions = new int[0];

    private int baseX;

    private int baseY;

    private final Player localPlayer;

    private final List<GraphicsObject> graphicsObjects = new ArrayList<>();

    private final List<NPC> npcs = new ArrayList<>();

    private final List<Item> inventory = new ArrayList<>();

    private final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);

    private final List<TileItem> groundItems = new ArrayList<>();

    private final List<TileObject> objects = new ArrayList<>();

    private final Set<Prayer> enabledPrayers = EnumSet.noneOf(Prayer.class);

    private final List<Prayer> prayerClicks = new ArrayList<>();

    private int specialEnergy = 100;

    private boolean specialEnabled;

    private int hitpoints = 99;

    private int maxHitpoints = 99;

    private int poison;

    private final List<String> actionLog = new ArrayList<>();

    public GameWorld(Player localPlayer)
    {
        this.localPlayer = localPlayer;
    }

    // One game tick: the server answers this tick's prayer clicks (each click flips its prayer,
    // so two clicks on one prayer cancel) and the local player steps onto its destination.
    public void tick()
    {
        tickCount++;
        gameCycle += 30;
        for (Prayer prayer : prayerClicks)
        {
            if (!enabledPrayers.remove(prayer))
            {
                enabledPrayers.add(prayer);
            }
        }

        prayerClicks.clear();
        localPlayer.step();
    }

    public void clickPrayer(Prayer prayer)
    {
        prayerClicks.add(prayer);
    }

    public void log(String line)
    {
        actionLog.add(line);
    }

    // An interaction: its target and the actions chosen, quoted (a null action shows as null).
    public void log(String target, String... actions)
    {
        log(target + ": " + Arrays.stream(actions).map(action -> action == null ? "null" : '"' + action + '"')
                .collect(Collectors.joining(", ")));
    }

    public List<String> getActionLog()
    {
        return actionLog;
    }

    // The nearest match to the local player, or null.
    public <T> T nearest(List<T> candidates, Predicate<T> filter, Function<T, WorldPoint> location)
    {
        WorldPoint here = localPlayer.getWorldLocation();
        return candidates.stream().filter(filter)
                .min(Comparator.comparingInt(candidate -> location.apply(candidate).distanceTo(here)))
                .orElse(null);
    }

    @Override
    public int getTickCount()
    {
        return tickCount;
    }

    public void setTickCount(int tickCount)
    {
        this.tickCount = tickCount;
    }

    @Override
    public int getGameCycle()
    {
        return gameCycle;
    }

    @Override
    public GameState getGameState()
    {
        return gameState;
    }

    public void setGameState(GameState gameState)
    {
        this.gameState = gameState;
    }

    @Override
    public boolean isInInstancedRegion()
    {
        return instanced;
    }

    public void setInstanced(boolean instanced)
    {
        this.instanced = instanced;
    }

    @Override
    public int[] getMapRegions()
    {
        return mapRegions;
    }

    public void setMapRegions(int... mapRegions)
    {
        this.mapRegions = mapRegions;
    }

    @Override
    public Deque<GraphicsObject> getGraphicsObjects()
    {
        return graphicsObjects::iterator;
    }

    public List<GraphicsObject> getGraphicsObjectList()
    {
        return graphicsObjects;
    }

    @Override
    public int getBaseX()
    {
        return baseX;
    }

    @Override
    public int getBaseY()
    {
        return baseY;
    }

    public void setBase(int baseX, int baseY)
    {
        this.baseX = baseX;
        this.baseY = baseY;
    }

    public Player getLocalPlayer()
    {
        return localPlayer;
    }

    public List<NPC> getNpcs()
    {
        return npcs;
    }

    public List<Item> getInventory()
    {
        return inventory;
    }

    public Map<EquipmentInventorySlot, Item> getEquipment()
    {
        return equipment;
    }

    public List<TileItem> getGroundItems()
    {
        return groundItems;
    }

    public List<TileObject> getObjects()
    {
        return objects;
    }

    public Set<Prayer> getEnabledPrayers()
    {
        return enabledPrayers;
    }

    public int getSpecialEnergy()
    {
        return specialEnergy;
    }

    public void setSpecialEnergy(int specialEnergy)
    {
        this.specialEnergy = specialEnergy;
    }

    public boolean isSpecialEnabled()
    {
        return specialEnabled;
    }

    public void setSpecialEnabled(boolean specialEnabled)
    {
        this.specialEnabled = specialEnabled;
    }

    public int getHitpoints()
    {
        return hitpoints;
    }

    public void setHitpoints(int hitpoints)
    {
        this.hitpoints = hitpoints;
    }

    public int getMaxHitpoints()
    {
        return maxHitpoints;
    }

    public int getPoison()
    {
        return poison;
    }

    public void setPoison(int poison)
    {
        this.poison = poison;
    }
}
