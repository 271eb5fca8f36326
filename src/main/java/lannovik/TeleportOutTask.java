/*
 * While inside the Hydra region with a live Hydra NPC, this task decides whether to leave and how.
 * It sets a heal flag when health is low and a cure flag when poisoned and no cure item is held.
 * If neither flag is set and the plugin reports inactive, it declines. Otherwise it first picks up
 * ground items while the inventory has room, then uses a teleport item or falls back to the house
 * teleport spell. run returns true when it acted and false to let the framework try other tasks.
 */
package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.hydra.SquireLannoVikConfig;
import gg.normetro.hydra.SquireLannoVikPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(
        name = "Teleport out",
        priority = 250,
        blocking = true
)
public class TeleportOutTask extends Task {
    /**
     * Index table shared by every lookup in this class; constants[i] holds i, so constants[0] and
     * constants[1] double as the false and true return values as well as array indexes.
     */
    private static int[] constants;
    /**
     * Thirteen decoded labels, filled once by initStrings; a decoder that throws leaves null in
     * its slot.
     */
    private static String[] strings;
    private final HydraHandler context;
    private final SquireLannoVikPlugin plugin;
    private final SquireLannoVikConfig config;

    @Inject
    public TeleportOutTask(HydraHandler hydraContext, SquireLannoVikPlugin squireLannoVikPlugin, SquireLannoVikConfig squireLannoVikConfig) {
        this.context = hydraContext;
        this.plugin = squireLannoVikPlugin;
        this.config = squireLannoVikConfig;
    }

    static {
        // Order matters: initStrings sizes its array with constants[13] and indexes every slot
        // through constants, so the constants table must exist first.
        initConstants();
        initStrings();
    }

    public boolean run() {
        // Each early exit returns false, because constants[0] is 0, so the framework can move on
        // to other tasks.
        if (isZero(this.context.isInHydraRegion() ? 1 : 0)) {
            return constants[0]!= 0;
        } else if (isNull(this.context.getHydra())) {
            return constants[0]!= 0;
        } else {
            // getHydra is called again here rather than cached; the null check just above guards
            // this call.
            final NPC npc = this.context.getHydra().getActor();
            if (isNull(npc) || isNonZero(npc.isDead() ? 1 : 0)) {
                return constants[0]!= 0;
            } else {
                final int heal;
                // Heal flag: set only when no inventory item offers the action in strings[12] and
                // missing health is strictly above eatAt; with eatAt 20, 25 missing sets it but
                // exactly 20 does not.
                if (isZero(Inventory.contains(new Predicate<Item>() {
                    @Override
                    public boolean test(Item value) {
                        return value.hasAction(strings[constants[12]]);
                    }
                }) ? 1 : 0) && isGreater(Combat.getMissingHealth(), this.config.eatAt())) {
                    heal = constants[1];
                    "".length();
                    if (((0x36 ^ 0x76 ^ (0x6b ^ 0x79)) & (170 + 12 - 48 + 61 ^ 7 + 25 - -37 + 76 ^ -" ".length())) != 0) {
                        return ((55 + 34 - 48 + 142 ^ 67 + 21 - -44 + 1) & (0x63 ^ 0x2d ^ (0xc0 ^ 0xbc) ^ -" ".length()) & 1) != 0;
                    }
                } else {
                    heal = constants[0];
                }
                final int cure;
                // Cure flag: set only when poisoned and no inventory item both offers the action
                // in strings[10] and has a lowercased name containing strings[11].
                if (isZero(Inventory.contains(new Predicate<Item>() {
                    @Override
                    public boolean test(Item value) {
                        return isNonZero(value.hasAction(strings[constants[10]])? 1 : 0) && isNonZero(value.getName().toLowerCase().contains(strings[constants[11]]) ? 1 : 0);
                    }
                }) ? 1 : 0) && isNonZero(Combat.isPoisoned() ? 1 : 0)) {
                    cure = constants[1];
                    "".length();
                    if ("  ".length() < -" ".length()) {
                        return ((0x6C ^ 0x3A) & ~(0x56 ^ 0x24) & 1) != 0;
                    }
                } else {
                    cure = constants[0];
                }
                // Exits only when neither flag is set and getActive() is false; with getActive()
                // true the task proceeds even when supplies and health are fine.
                if (isZero(heal) && isZero(cure) && isZero(this.plugin.getActive() ? 1 : 0)) {
                    return constants[0]!= 0;
                } else {
                    // Ground items take priority over teleporting: while any exist and a slot is
                    // free, each run picks one up and returns, so teleporting waits until the
                    // ground is clear or the inventory is full.
                    final List<TileItem> groundItems = TileItems.getAll();
                    if (isZero(groundItems.isEmpty() ? 1 : 0) && isZero(Inventory.isFull() ? 1 : 0)) {
                        // Takes whichever item the list yields first, using the action in
                        // strings[0].
                        groundItems.iterator().next().interact(strings[constants[0]]);
                        return constants[1]!= 0;
                    } else {
                        // First inventory item offering any of the three actions in strings[7],
                        // strings[8] or strings[9].
                        final Item tele = Inventory.getFirst(new Predicate<Item>() {
                            @Override
                            public boolean test(Item value) {
                                return value.hasAction(strings[constants[7]], strings[constants[8]], strings[constants[9]]);
                            }
                        });
                        // With no matching item, logs strings[1] and casts the standard-spellbook
                        // house teleport; run still returns true.
                        if (isNull(tele)) {
                            Log.info(strings[constants[1]]);
                            Magic.cast(SpellBook.Standard.TELEPORT_TO_HOUSE);
                            return constants[1]!= 0;
                        } else if (isNonZero(tele.hasAction(strings[constants[2]]) ? 1 : 0)) {
                            tele.interact(strings[constants[3]]);
                            return constants[1]!= 0;
                        } else {
                            tele.interact(strings[constants[4]], strings[constants[5]], strings[constants[6]]);
                            return constants[1]!= 0;
                        }
                    }
                }
            }
        }
    }

    // Base64-decodes the text and decrypts it with a key derived from the digest of the key string
    private static String decrypt(String encoded, String key) {
        try {
            // The key bytes are the digest of the UTF-8 key string.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // constants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any exception is printed and turned into null, which then sits in the strings slot.
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // Size 13 from constants[13]; slots 0 to 12 are each assigned once, by one of three
        // decoders.
        strings = new String[constants[13]];
        strings[constants[0]] = decrypt("", "");
        strings[constants[1]] = decryptDes("", "");
        strings[constants[2]] = decrypt("", "");
        strings[constants[3]] = decrypt("", "");
        strings[constants[4]] = xorDecode("", "");
        strings[constants[5]] = xorDecode("", "");
        strings[constants[6]] = decryptDes("", "");
        strings[constants[7]] = xorDecode("", "");
        strings[constants[8]] = decrypt("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[10]] = decryptDes("", "");
        strings[constants[11]] = decryptDes("", "");
        strings[constants[12]] = decryptDes("", "");
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNotNull(Object a) {
        return a != null;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    // Index table: the values 0 to 13
    private static void initConstants() {
        // Each expression evaluates to its own index; for example constants[4] is 174 ^ 170 = 4.
        constants = new int[14];
        constants[0] = (0x8a ^ 0x8f ^ (0x50 ^ 0x1d)) & (169 + 13 - 37 + 97 ^ 133 + 19 - 70 + 104 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 19 + 31 - -79 + 45 ^ 1 + 61 - -35 + 73;
        constants[5] = 77 + 82 - 128 + 129 ^ 15 + 163 - 45 + 32;
        constants[6] = 0xcc ^ 0xa0 ^ (0x29 ^ 0x43);
        constants[7] = 0x10 ^ 0x17;
        constants[8] = 0x96 ^ 0x9e;
        constants[9] = 0xe ^ 7;
        constants[10] = 0x1b ^ 0x49 ^ (0x1d ^ 0x45);
        constants[11] = 0x64 ^ 0x6f;
        constants[12] = 0x88 ^ 0x84;
        constants[13] = 0xb2 ^ 0xbf;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text first, so the XOR below works on chars
        // rather than raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = constants[0];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The key index wraps by modulo, so a three-char key is applied at positions 0, 1, 2,
            // 0, 1 and so on.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((0x45 ^ 0x6d) & ~(8 ^ 0x20)) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Base64-decodes the text and decrypts it with DES, keyed by the first 8 bytes of the digest of the key string
    private static String decryptDes(String encoded, String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut to its first constants[8] = 8 bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLess(int a, final int b) {
        return a < b;
    }
}
