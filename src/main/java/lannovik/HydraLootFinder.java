package lannovik;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.hydra.SquireLannoVikConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@Singleton
public class HydraLootFinder {
    private final SquireLannoVikConfig config;
    public static final List<String> TARGET_ITEM_NAMES;
    private static int[] intConstants;
    private static final HashMap<String, Integer> valueByName;
    private static String[] stringTable;

    static {
        initIntConstants();
        initStringTable();
        TARGET_ITEM_NAMES = List.<String>of(stringTable[intConstants[1]], stringTable[intConstants[3]], stringTable[intConstants[4]], stringTable[intConstants[5]], stringTable[intConstants[6]]);
        valueByName = new EncodedStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[7]];
        stringTable[intConstants[0]] = xorDecode("", "");
        stringTable[intConstants[1]] = decryptWithDigestKey("", "");
        stringTable[intConstants[3]] = xorDecode("", "");
        stringTable[intConstants[4]] = xorDecode("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
        stringTable[intConstants[6]] = decryptDes("", "");
    }

    // Decrypts a Base64 string with DES, keyed by the first bytes of the key's digest
    private static String decryptDes(String encodedData, String key) {
        try {
            SecretKeySpec desKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], desKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the data, then XORs each char with the repeating key
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] dataChars = data.toCharArray();
        int length = dataChars.length;
        int index = intConstants[0];
        while (isLessThan(index, length)) {
            char chr = dataChars[index];
            result.append((char) (chr ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(result);
    }

    public int getItemValue(TileItem item) {
        return valueByName.getOrDefault(item.getName(), intConstants[0]).intValue();
    }

    public Optional<TileItem> getBestGroundItem() {
        List<TileItem> items = TileItems.getAll(item -> {
            int i;
            if (isNotNull(item.getName())) {
                if (isTrue(valueByName.containsKey(item.getName()) ? 1 : 0)) {
                    i = intConstants[1];
                    return (i & 1) != 0;
                }
            }
            i = intConstants[0];
            return (i & 1) != 0;
        });
        return items.stream().max(Comparator.<TileItem>comparingInt(o -> {
            return o.getQuantity() * valueByName.getOrDefault(o.getName(), intConstants[2]).intValue();
        }).thenComparingDouble(o -> {
            return -o.getWorldLocation().distanceToHypotenuse(Players.getLocal().getWorldLocation());
        }));
    }

    public Optional<TileItem> getBestStackableGroundItem() {
        List<TileItem> items = TileItems.getAll(item -> {
            int i;
            if (isNotNull(item.getName())) {
                if (isTrue(valueByName.containsKey(item.getName()) ? 1 : 0)) {
                    i = intConstants[1];
                    return (i & 1) != 0;
                }
            }
            i = intConstants[0];
            return (i & 1) != 0;
        });
        return items.stream().filter(item -> {
            int i;
            if (isTrue(item.isStackable() ? 1 : 0)) {
                if (isTrue(Inventory.contains(item.getId()) ? 1 : 0)) {
                    i = intConstants[1];
                    return (i & 1) != 0;
                }
            }
            i = intConstants[0];
            return (i & 1) != 0;
        }).max(Comparator.<TileItem>comparingInt(o -> {
            return o.getQuantity() * valueByName.getOrDefault(o.getName(), intConstants[2]).intValue();
        }).thenComparingDouble(o -> {
            return -o.getWorldLocation().distanceToHypotenuse(Players.getLocal().getWorldLocation());
        }));
    }

    public Optional<Item> getCheapestInventoryItem() {
        List<Item> items = Inventory.getAll(item -> {
            int i;
            if (isNotNull(item.getName())) {
                if (isTrue(valueByName.containsKey(item.getName()) ? 1 : 0)) {
                    i = intConstants[1];
                    return (i & 1) != 0;
                }
            }
            i = intConstants[0];
            return (i & 1) != 0;
        });
        return items.stream().filter(item -> {
            int i;
            if (isZero(item.getName().equals(stringTable[intConstants[0]]) ? 1 : 0)) {
                i = intConstants[1];
                return (i & 1) != 0;
            }
            i = intConstants[0];
            return (i & 1) != 0;
        }).min(Comparator.comparingInt(o -> {
            return valueByName.get(o.getName()).intValue() * o.getQuantity();
        }));
    }

    public boolean isWorthLessThan(Item onInv, TileItem onGround) {
        int i;
        int invUnitValue = valueByName.get(onInv.getName()).intValue();
        int invItemValue = invUnitValue * onInv.getQuantity();
        int groundUnitValue = valueByName.get(onGround.getName()).intValue();
        if (isLessThan(invItemValue, groundUnitValue * onGround.getQuantity())) {
            i = intConstants[1];
            return (i & 1) != 0;
        }
        i = intConstants[0];
        return (i & 1) != 0;
    }

    // Decrypts a Base64 string with a key taken from the full digest of the key string
    private static String decryptWithDigestKey(String input, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Inject
    public HydraLootFinder(SquireLannoVikConfig config, HydraHandler hydraHandler) {
        this.config = config;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isLessThan(int i, int i2) {
        return i < i2;
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = 0;
        intConstants[1] = " ".length();
        intConstants[2] = -" ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = "    ".length();
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 8;
    }
}
