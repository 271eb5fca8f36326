package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Using blowpipe spec", priority = 100)
public class BlowpipeSpecTask
    extends Task
{
    private static String[] actionTexts;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    // Name of the weapon worn before switching for the special attack.
    private String itemName = actionTexts[constants[0]];
    private final HydraHandler context;
    private final SquireLannoVikConfig config;

    @Inject
    public BlowpipeSpecTask(HydraHandler context, SquireLannoVikConfig config) {
        this.context = context;
        this.config = config;
    }

    public boolean run() {
        if (isNull(this.context.getHydra())) {
            return (constants[0] != 0);
        }
        if (isNonZero(this.context.getHydra().isImmune() ? 1 : 0)) {
            return (constants[0] != 0);
        }
        Item weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (isNull(weapon)) {
            return (constants[0] != 0);
        }
        if (isAtLeast(Combat.getSpecEnergy(), constants[1]) && !isAtMost(Combat.getMissingHealth(), constants[2])) {
            if (isZero(weapon.getName().contains(actionTexts[constants[4]]) ? 1 : 0)) {
                Item specWeapon = Inventory.getFirst(new String[] { actionTexts[constants[5]] });
                this.itemName = weapon.getName();
                if (isNull(specWeapon))
                    return (constants[0] != 0);
                if (isAtLeast(Combat.getSpecEnergy(), constants[1]) && isNonZero(this.config.blowpipeSpec() ? 1 : 0))
                    specWeapon.interact(actionTexts[constants[6]]);
                return (constants[3] != 0);
            }

            if (isNonZero(Combat.isSpecEnabled() ? 1 : 0))
                return (constants[0] != 0);
            Combat.toggleSpec();
            return (constants[3] != 0);
        }
        if (isNonZero(Inventory.contains(new String[] { this.itemName }) ? 1 : 0)) {
            Item previousWeapon = Inventory.getFirst(new String[] { this.itemName });
            previousWeapon.interact(actionTexts[constants[3]]);
        }
        return (constants[0] != 0);
    }

    private static boolean isNonZero(int var) {
        return (var != 0);
    }

    private static boolean isZero(int var) {
        return (var == 0);
    }

    private static boolean isNull(Object object) {
        return (object == null);
    }

    private static boolean isLessThan(int a, int b) {
        return (a < b);
    }

    private static boolean isAtLeast(int a, int b) {
        return (a >= b);
    }

    // Obfuscated integer constants: 0, 50, 10, 1, 2, 3, 4, 5 and 8.
    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x99 ^ 0xc1) & ~(0xe ^ 0x56);
        constants[1] = 126 + 108 - 224 + 161 ^ 66 + 19 - -4 + 64;
        constants[2] = 28 + 26 - 25 + 99 ^ 22 + 125 - 43 + 34;
        constants[3] = " ".length();
        constants[4] = "  ".length();
        constants[5] = "   ".length();
        constants[6] = 88 + 45 - 94 + 103 ^ 120 + 111 - 208 + 115;
        constants[7] = 0x90 ^ 0x95;
        constants[8] = 0xb0 ^ 0xb8;
    }

    private static boolean isAtMost(int a, int b) {
        return (a <= b);
    }

    private static void initStrings() {
        actionTexts = new String[constants[7]];
        actionTexts[constants[0]] = digestKeyDecrypt("", "");
        actionTexts[constants[3]] = xorDecode("", "");
        actionTexts[constants[4]] = xorDecode("", "");
        actionTexts[constants[5]] = digestKeyDecrypt("", "");
        actionTexts[constants[6]] = desDecrypt("", "");
    }

    // Decrypts Base64 data with DES, keyed by the first bytes of the key's digest.
    private static String desDecrypt(String encryptedData, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], secretKey);
            byte[] decoded = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decoded);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 data and XORs it with the repeating key.
    private static String xorDecode(String b64Data, String key) {
        b64Data = new String(Base64.getDecoder().decode(b64Data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] dataChars = b64Data.toCharArray();
        int length = dataChars.length;
        for (int i = constants[0]; isLessThan(i, length); i += constants[3]) {
            char c = dataChars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex += constants[3];
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 data with a cipher keyed by the full digest of the key.
    private static String digestKeyDecrypt(String encryptedData, String key) {
        try {
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyHash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], secretKey);
            byte[] decoded = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decoded);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
