package lannovik;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
        name = "Burying bones",
        priority = 20
)
public class BuryBonesTask extends Task
{
    private final HydraHandler state;

    private final SquireLannoVikConfig config;

    public boolean run()
    {
        if (!config.bury())
        {
            return false;
        }

        if (!state.isInHydraRegion())
        {
            return false;
        }

        if (state.getHydra() != null)
        {
            return false;
        }

        final Item bones = Inventory.getFirst(item ->
                item.hasAction(

                        strings[1]
                )
        );
        if (bones == null)
        {
            return false;
        }

        bones.interact(strings[0]);
        return true;
    }

    @Inject
    public BuryBonesTask(HydraHandler state, SquireLannoVikConfig config)
    {
        this.state = state;
        this.config = config;
    }


    // <Encryption>


    private static int[] constants;
    private static String[] strings;

    // Base64-decodes the input and decrypts it with a key derived from the secret's digest
    private static String decryptString(String strToDecrypt, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeString(String input, String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        for (char c : decoded.toCharArray()) {
            decryptedString.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decryptedString);
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = (6 ^ 0x47) & ~(0x3b ^ 0x7a);
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[0] = decryptString("", "");
        strings[1] = decodeString("", "");
    }

    // <Encryption>


    static {
        initConstants();
        initStrings();
    }
}
