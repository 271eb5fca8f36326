/*
 * Interacts with an inventory item to treat poison, but only while the shared HydraHandler reports
 * the player in its region and the player is poisoned. run() picks the first item that has the
 * action strings[1] and whose lowercased name contains strings[2], uses action strings[0] on it,
 * then sleeps. The static block must build the int table before the string table, since every
 * decoder reads ints for its loop start or cipher mode.
 */
package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
   name = "Curing poison",
   priority = 20
)
public class CurePoisonTask extends Task {
   private final HydraHandler state;
   /**
    * Constants 0, 4, 1, 2 and 3, so ints[0] != 0 is false and ints[2] != 0 is true.
    */
   private static int[] ints;
   // Decoded string table used by run()
   private static String[] strings;

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * The key is the digest of the secret, and ints[3] is 2, the Cipher decrypt mode; any failure
    * prints the trace and stores null in the table.
    */
   private static String decryptString(String strToDecrypt, String secret) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(ints[3], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Inject
   public CurePoisonTask(HydraHandler state) {
      this.state = state;
   }

   private static void initInts() {
      ints = new int[5];
      // The left side is 10 and the right is 10 ^ -1, which is ~10, so the AND gives 0.
      ints[0] = (8 ^ 29 ^ 169 ^ 182) & (83 ^ 71 ^ 79 ^ 81 ^ -" ".length());
      ints[1] = 42 ^ 39 ^ 59 ^ 50;
      ints[2] = 1;
      ints[3] = 2;
      ints[4] = 3;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * Returns true only after interacting with a matching item; outside the region, when not
    * poisoned or with no match, it returns false without acting.
    */
   public boolean run() {
      if (isZero(this.state.isInHydraRegion() ? 1 : 0)) {
         return ints[0] != 0;
      } else if (isZero(Combat.isPoisoned() ? 1 : 0)) {
         return ints[0] != 0;
      } else {
         // matches is 1 only when both checks pass, and its low bit becomes the predicate result.
         Item cureItem = Inventory.getFirst((item) -> {
            String[] actions = new String[ints[2]];
            actions[ints[0]] = strings[ints[2]];
            int matches;
            if (isNonZero(item.hasAction(actions) ? 1 : 0)
                  && isNonZero(item.getName().toLowerCase().contains(strings[ints[3]]) ? 1 : 0)) {
               matches = ints[2];
            } else {
               matches = ints[0];
            }

            return (matches & 1) != 0;
         });
         if (isNull(cureItem)) {
            return ints[0] != 0;
         } else {
            cureItem.interact(strings[ints[0]]);
            // ints[1] is 4.
            sleep(ints[1]);
            return ints[2] != 0;
         }
      }
   }

   /**
    * The table has ints[4] = 3 slots, filled at 0, 1 and 2.
    */
   private static void initStrings() {
      strings = new String[ints[4]];
      strings[ints[0]] = decryptString("", "");
      strings[ints[2]] = xorDecode("", "");
      strings[ints[3]] = xorDecode("", "");
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * A 3-char key is applied at positions 0, 1, 2, 0, 1 and so on, because keyIndex advances with
    * each char.
    */
   private static String xorDecode(String original, String key) {
      original = new String(Base64.getDecoder().decode(original.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = ints[0];
      char[] chars = original.toCharArray();
      int length = chars.length;

      for(int index = ints[0]; isLessThan(index, length); ++index) {
         char originalChar = chars[index];
         char decodedChar = (char)(originalChar ^ keyChars[keyIndex % keyChars.length]);
         result.append(decodedChar);
         ++keyIndex;
      }

      return String.valueOf(result);
   }

   static {
      initInts();
      initStrings();
   }
}
