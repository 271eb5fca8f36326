/*
 * Sends the player back to the poison-phase tile between kills. It acts only inside the Hydra
 * region when no Hydra is tracked and no NPC named strings[0] is nearby. It waits while items lie
 * on the ground, unless the reset countdown is 10 ticks or fewer. When those checks pass it sets a
 * movement destination to that tile and returns true, or returns false if the player already
 * stands there.
 */
package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Walking back to start"
)
public class WalkToStartTask extends Task {
    /**
     * Holds 0, 1 and 10: the false and true return values and the reset tick threshold.
     */
    private static int[] constants;
    private static String[] strings;
    private final HydraHandler context;
    private final SquireLannoVikConfig settings;

    public boolean run() {
        // Each exit returning constants[0] yields false so other tasks get a turn.
        if (isZero(context.isInHydraRegion() ? 1 : 0)) {
            return constants[0]!= 0;
        } else if (isNotNull(this.context.getHydra())) {
            return constants[0]!= 0;
        } else if (isNotNull(NPCs.getNearest(strings[constants[0]]))) {
            return constants[0]!= 0;
        } else if (isGreater(this.context.getTicksUntilReset(), constants[2]) && isPositive(TileItems.getAll().size())) {
            return constants[0]!= 0;
        } else {
            // The phase tile is converted to a world point so it can be compared with the player's
            // location and passed to Movement.
            WorldPoint poisonLoc = HydraPhase.POISON.getTile().toWorld();
            if (isNonZero(poisonLoc.equals(Players.getLocal().getWorldLocation()) ? 1 : 0)) {
                return constants[0]!= 0;
            } else {
                // Sets the destination once per run; later runs re-check and return false once the
                // player arrives.
                Movement.setDestination(poisonLoc);
                return constants[1]!= 0;
            }
        }
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    static {
        // initStrings sizes its array with constants[1] and indexes it with constants[0], so
        // constants must be set first.
        initConstants();
        initStrings();
    }

    @Inject
    public WalkToStartTask(HydraHandler hydraContext, SquireLannoVikConfig taskSettings) {
        this.context = hydraContext;
        this.settings = taskSettings;
    }

    // Index table: 0, 1 and the tick threshold 10
    private static void initConstants() {
        constants = new int[3];
        // Evaluates to 0; constants[2] below evaluates to 184 ^ 178 = 10.
        constants[0] = (89 + 10 - -19 + 49 ^ 104 + 94 - 152 + 104) & (40 + 188 - 38 + 57 ^ 163 + 169 - 262 + 128 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 112 + 82 - 145 + 135 ^ 40 + 86 - 28 + 80;
    }

    private static void initStrings() {
        (strings = new String[constants[1]])[constants[0]] = decode("", "");
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decode(String encoded, String key) {
        // Same scheme as the teleport task: Base64 to UTF-8 text, then XOR each char with a key
        // char picked by a wrapping index.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (isLess(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
