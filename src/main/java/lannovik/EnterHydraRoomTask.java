/*
 * Interacts with the nearest tile object named strings[0], using action strings[1], while the
 * HydraHandler reports the player in its region and the player's region-local x is at most
 * ROOM_X_LIMIT. The static block sets ints first, because initStrings and ROOM_X_LIMIT both read
 * it.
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

import net.runelite.api.TileObject;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(
   name = "Entering hydra room",
   priority = 5,
   blocking = true
)
public class EnterHydraRoomTask extends Task {
   private final HydraHandler state;
   /**
    * Set in the static block from ints[1]: 55 ^ 101 ^ 95 ^ 46 is 35.
    */
   public static final int ROOM_X_LIMIT;
   private static int[] ints;
   // Decoded string table used by run()
   private static String[] strings;

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * Returns true only when an object is found and interacted with; a region x of 36 against the
    * limit 35 returns false.
    */
   public boolean run() {
      if (isZero(this.state.isInHydraRegion() ? 1 : 0)) {
         return ints[0] != 0;
      } else if (isGreaterThan(RegionPoint.fromWorld(Players.getLocal().getWorldLocation()).getX(), ROOM_X_LIMIT)) {
         return ints[0] != 0;
      } else {
         String[] names = new String[ints[2]];
         names[ints[0]] = strings[ints[0]];
         TileObject entrance = TileObjects.getNearest(names);
         if (isNull(entrance)) {
            return ints[0] != 0;
         } else {
            entrance.interact(strings[ints[2]]);
            return ints[2] != 0;
         }
      }
   }

   @Inject
   public EnterHydraRoomTask(HydraHandler state) {
      this.state = state;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static void initInts() {
      ints = new int[4];
      // Because + binds tighter than ^, the right side is 223 ^ 133 ^ -1, which is ~90, while the
      // left is 90, so the AND gives 0.
      ints[0] = (214 ^ 162 ^ 58 ^ 20) & (193 + 22 - 3 + 11 ^ 47 + 47 - -25 + 14 ^ -" ".length());
      ints[1] = 55 ^ 101 ^ 95 ^ 46;
      ints[2] = 1;
      ints[3] = 2;
   }

   private static void initStrings() {
      strings = new String[ints[3]];
      strings[ints[0]] = decryptBlowfish("", "");
      strings[ints[2]] = decryptBlowfish("", "hOgna");
   }

   /**
    * ints[3] is 2, the Cipher decrypt mode; errors print the trace and put null into the table.
    */
   private static String decryptBlowfish(String strToDecrypt, String secret) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(ints[3], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   static {
      initInts();
      initStrings();
      // This must come after initInts, which is the only place ints is assigned.
      ROOM_X_LIMIT = ints[1];
   }
}
