/*
 * Maps a fixed set of strings, recovered at class initialisation by decrypting or XOR-decoding
 * Base64 text, to integer values. A static block first fills intConstants, which holds both the
 * array slots and the map values. It then fills decodedStrings through three decoders that
 * themselves read intConstants, so those two steps cannot be swapped. Each new instance copies the
 * same entries into itself through put, reading both arrays without changing them.
 */
package lannovik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Being a HashMap, equal decoded keys collapse: a later put replaces the earlier value. A decoder
 * that failed contributes a null key, which HashMap accepts.
 */
class EncodedStringTable extends HashMap<String, Integer> {

    /**
     * Holds 23 strings; initStrings writes each slot 0 through 22 exactly once.
     */
    private static String[] decodedStrings;
    /**
     * Mixes slot indices and map values; several entries are written as XOR or mask expressions
     * that reduce to small ints, e.g. intConstants[8] is 0x5f ^ 0x8 ^ 0xe5 ^ 0xb6 = 4.
     */
    private static int[] intConstants;

    EncodedStringTable() {
        // Values in this first group sit just under the int maximum: intConstants[1] is ~0 &
        // Integer.MAX_VALUE = 2147483647, [3] is one less, [5] clears bit 1 to give 2147483645,
        // and [7] is three less.
        put(decodedStrings[intConstants[0]], intConstants[1]);
        put(decodedStrings[intConstants[2]], intConstants[3]);
        put(decodedStrings[intConstants[4]], intConstants[5]);
        put(decodedStrings[intConstants[6]], intConstants[7]);
        put(decodedStrings[intConstants[8]], intConstants[7]);
        put(decodedStrings[intConstants[9]], intConstants[7]);
        put(decodedStrings[intConstants[10]], intConstants[2]);
        // intConstants[12] works out to 118000: ~0x29a1 & 0x3ba3 is 0x1202, and its negation ANDed
        // with 0x1def1 leaves 0x1ccf0.
        put(decodedStrings[intConstants[11]], intConstants[12]);
        put(decodedStrings[intConstants[13]], intConstants[14]);

        // Six keys share the single value 100000 from intConstants[16].
        put(decodedStrings[intConstants[15]], intConstants[16]);
        put(decodedStrings[intConstants[17]], intConstants[16]);
        put(decodedStrings[intConstants[18]], intConstants[16]);
        put(decodedStrings[intConstants[19]], intConstants[16]);
        put(decodedStrings[intConstants[20]], intConstants[16]);
        put(decodedStrings[intConstants[21]], intConstants[16]);

        // Keys from here take values of 90000 to 96000, and the last four take 8000, 1000, 1200
        // and 800.
        put(decodedStrings[intConstants[22]], intConstants[23]);
        put(decodedStrings[intConstants[24]], intConstants[25]);
        put(decodedStrings[intConstants[26]], intConstants[27]);
        put(decodedStrings[intConstants[28]], intConstants[23]);

        put(decodedStrings[intConstants[29]], intConstants[30]);

        put(decodedStrings[intConstants[31]], intConstants[32]);

        put(decodedStrings[intConstants[33]], intConstants[34]);
        put(decodedStrings[intConstants[35]], intConstants[36]);
    }

    private static void initStrings() {
        // intConstants[37] is 0xb4 ^ 0xa3 = 23, just enough for the highest slot, 22, written
        // through intConstants[35].
        decodedStrings = new String[intConstants[37]];

        // Each slot is filled by one of three decoders. The two cipher-based ones return null on
        // failure, and that null later becomes a map key.
        decodedStrings[intConstants[0]] = decryptDes("", "");
        
        decodedStrings[intConstants[2]] = decryptDigestKey("", "");
        
        decodedStrings[intConstants[4]] = decryptDigestKey("", "");
        
        decodedStrings[intConstants[6]] = decryptDigestKey("", "");
        
        decodedStrings[intConstants[8]] = decryptDes("", "");
        
        decodedStrings[intConstants[9]] = decodeXorBase64("", "");
        
        decodedStrings[intConstants[10]] = decryptDes("", "");
        
        decodedStrings[intConstants[11]] = decryptDes("", "");
        
        decodedStrings[intConstants[13]] = decodeXorBase64("", "");
        
        decodedStrings[intConstants[15]] = decodeXorBase64("", "");
        
        decodedStrings[intConstants[17]] = decodeXorBase64("", "");
        
        decodedStrings[intConstants[18]] = decryptDigestKey("", "");
        
        decodedStrings[intConstants[19]] = decryptDigestKey("", "");
        
        decodedStrings[intConstants[20]] = decodeXorBase64("", "");
        
        decodedStrings[intConstants[21]] = decryptDes("", "");
        
        decodedStrings[intConstants[22]] = decryptDes("", "");
        
        decodedStrings[intConstants[24]] = decryptDes("", "");
        
        decodedStrings[intConstants[26]] = decryptDes("", "");
        
        decodedStrings[intConstants[28]] = decryptDes("", "");
        
        decodedStrings[intConstants[29]] = decryptDes("", "");
        
        decodedStrings[intConstants[31]] = decodeXorBase64("", "");
        
        decodedStrings[intConstants[33]] = decryptDigestKey("", "");
        
        decodedStrings[intConstants[35]] = decryptDigestKey("", "");
    }

    private static void initIntConstants() {
        // 38 entries, indices 0 to 37, matching the highest index read anywhere in the class.
        intConstants = new int[38];

        intConstants[0] = 0;
        intConstants[1] = ~0 & Integer.MAX_VALUE;
        intConstants[2] = 1;
        intConstants[3] = Integer.MAX_VALUE - 1;
        // also used as Cipher.DECRYPT_MODE
        intConstants[4] = 2;
        intConstants[5] = ~0 & Integer.MAX_VALUE & -0x3;
        intConstants[6] = 3;
        intConstants[7] = Integer.MAX_VALUE - 3;
        intConstants[8] = 0x5f ^ 0x8 ^ 0xe5 ^ 0xb6;
        intConstants[9] = 6 ^ 0x70 ^ 0xc9 ^ 0xba;
        intConstants[10] = 0x4b ^ 0x15 ^ 0x67 ^ 0x3f;
        intConstants[11] = 7;
        intConstants[12] = -(~0x29a1 & 0x3ba3) & (~0x100 & 0x1dff1);
        // also used as the DES key length
        intConstants[13] = 8;
        intConstants[14] = 99000;
        intConstants[15] = 0x72 ^ 0x7b;
        intConstants[16] = 100000;
        intConstants[17] = 0x40 ^ 0x4a;
        intConstants[18] = 11;
        intConstants[19] = 0x2e ^ 0x22;
        intConstants[20] = 0x6b ^ 0x7d ^ (0x6 ^ 0x1d);
        intConstants[21] = 0x6c ^ 0x65 ^ (0xc5 ^ 0xc2);
        intConstants[22] = 0x48 ^ 0x47;
        intConstants[23] = 90000;
        intConstants[24] = 16;
        intConstants[25] = 96000;
        intConstants[26] = 17;
        intConstants[27] = 94000;
        intConstants[28] = 18;
        intConstants[29] = 0xbd ^ 0xae;
        intConstants[30] = 8000;
        intConstants[31] = 0x65 ^ 0x71;
        intConstants[32] = 1000;
        intConstants[33] = 0xb5 ^ 0xa0;
        intConstants[34] = 1200;
        intConstants[35] = 0x6d ^ 0x50 ^ (0xa ^ 0x21);
        intConstants[36] = 800;
        intConstants[37] = 0xb4 ^ 0xa3;

    }

    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf cuts the key digest to intConstants[13] bytes, and would zero-pad it
            // if the digest were shorter.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[13]
                    ), "DES");
            // The transformation names only the algorithm, so the provider's default mode and
            // padding apply. The input must be Base64 of ciphertext made with those same settings.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key or bad padding, is printed and turned
            // into null instead of propagating, so class initialisation still completes.
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDigestKey(String encoded, String key) {
        try {
            // Unlike decryptDes, this uses the whole digest as the key, so its length must suit
            // the cipher named on the next line.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorBase64(String encoded, String key) {
        // The Base64 bytes become text first, so the XOR works on UTF-16 chars, not on raw bytes.
        String encodedString = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] encodedChars;
        int length = (encodedChars = encodedString.toCharArray()).length;
        int index = intConstants[0];
        while (isLessThan(index, length)) {
            char c = encodedChars[index];
            // The modulo wraps keyIndex, repeating the key: key "ab" over four chars uses a, b, a,
            // b. An empty key with non-empty text throws ArithmeticException, which this method
            // does not catch.
            stringBuilder.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            ++index;
        }
        return String.valueOf(stringBuilder);
    }

    static {
        // Runs once when the class is first initialised, before any constructor can read the
        // arrays.
        initIntConstants();
        initStrings();
    }
    /**
     * Plain comparison used as the loop bound in decodeXorBase64.
     */
    private static boolean isLessThan(int left, int right) {
        return left < right;
    }
}
