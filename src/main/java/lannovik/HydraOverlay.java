/*
 * Draws status text and tile outlines over the game scene while the client is logged in. render()
 * gets the HydraHandler and PlayerHandler from the plugin and outlines each poison projectile tile
 * whose map value is non-null. It labels the local player with its last attack tick and attack
 * speed. It also labels the LannoVik actor with the handler's last attack tick, the phase, the
 * immunity flag and the name of the actor it is interacting with. Format strings come from a
 * static table, which the static block decodes after it builds the int table.
 */
package lannovik;

import gg.normetro.hydra.SquireLannoVikConfig;
import gg.normetro.hydra.SquireLannoVikPlugin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.api.entities.Players;

public class HydraOverlay extends Overlay {
   private final SquireLannoVikConfig config;
   private final Client client;
   private final SquireLannoVikPlugin plugin;
   /**
    * Constants 0, 2, 1, 4, 3 and 8; the first is 64 & 50, which is 0.
    */
   private static int[] ints;
   // Decoded string table used by render()
   private static String[] strings;

   private static String decryptString(String strToDecrypt, String secret) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // ints[1] is 2, the Cipher decrypt mode; failures print the trace and leave null in the
         // table.
         cipher.init(ints[1], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   /**
    * Every path returns null, and drawing happens only through OverlayUtil calls. Nothing is drawn
    * unless the game state is LOGGED_IN and both handlers are non-null.
    */
   public Dimension render(Graphics2D graphics) {
      if (isNotSame(this.client.getGameState(), GameState.LOGGED_IN)) {
         return null;
      } else {
         HydraHandler state = this.plugin.getStateTracker();
         PlayerHandler player = this.plugin.getPlayerHandler();
         if (isNotNull(player) && !isNull(state)) {
            // The map is looked up again for each key, so tiles mapped to null are skipped.
            Iterator<LocalPoint> iterator = state.getPoisonProjectiles().keySet().iterator();

            while(isNonZero(iterator.hasNext() ? 1 : 0)) {
               LocalPoint point = iterator.next();
               if (!isNull(state.getPoisonProjectiles().get(point))) {
                  OverlayUtil.renderPolygon(graphics, Perspective.getCanvasTilePoly(this.client, point), Color.GREEN);
               }
            }

            String playerFormat = strings[ints[0]];
            // Two slots: the last attack tick at 0 and the attack speed at ints[2] = 1, matching
            // the argument order of strings[0].
            Object[] playerArgs = new Object[ints[1]];
            playerArgs[ints[0]] = player.getLastAttackTick();
            playerArgs[ints[2]] = player.getAttackSpeed();
            String playerText = String.format(playerFormat, playerArgs);
            OverlayUtil.renderActorOverlay(graphics, Players.getLocal(), playerText, Color.GREEN);
            LannoVik hydra = state.getHydra();
            // The player label is already drawn, so only the hydra label is skipped when there is
            // no hydra or no actor.
            if (!isNotNull(hydra) || !isNotNull(hydra.getActor())) {
               return null;
            } else {
               Actor hydraTarget = hydra.getActor().getInteracting();
               String hydraText = strings[ints[2]];
               // The four slots are filled as 0 for the tick, ints[2] = 1 for the phase, ints[1] =
               // 2 for immunity and ints[4] = 3 for the target.
               Object[] hydraArgs = new Object[ints[3]];
               hydraArgs[ints[0]] = state.getLastAttackTick();
               hydraArgs[ints[2]] = hydra.getPhase();
               // This reads the hydra through state.getHydra() again instead of using the local
               // hydra.
               hydraArgs[ints[1]] = state.getHydra().isImmune();
               String targetName;
               if (isNull(hydraTarget)) {
                  // When nothing is being targeted, the fallback text strings[2] (ints[1] = 2)
                  // fills the target slot.
                  targetName = strings[ints[1]];
               } else {
                  targetName = hydraTarget.getName();
               }

               hydraArgs[ints[4]] = targetName;
               hydraText = String.format(hydraText, hydraArgs);
               OverlayUtil.renderActorOverlay(graphics, hydra.getActor(), hydraText, Color.GREEN);
               return null;
            }
         } else {
            return null;
         }
      }
   }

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

   @Inject
   public HydraOverlay(SquireLannoVikPlugin plugin, SquireLannoVikConfig config, Client client) {
      this.plugin = plugin;
      this.config = config;
      this.client = client;
      // Draws over the scene at a dynamic position, which render() needs because it draws at actor
      // and tile locations.
      this.setLayer(OverlayLayer.ABOVE_SCENE);
      this.setPosition(OverlayPosition.DYNAMIC);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNotSame(Object left, Object right) {
      return left != right;
   }

   private static void initStrings() {
      // Three slots are filled by three different decoders, at indices 0, ints[2] = 1 and ints[1]
      // = 2.
      strings = new String[ints[4]];
      strings[ints[0]] = decryptDes("", "");
      strings[ints[2]] = decryptString("", "");
      strings[ints[1]] = xorDecode("", "");
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static String decryptDes(String strToDecrypt, String secret) {
      try {
         // A DES key is 8 bytes, so the digest is cut to ints[5] = 19 ^ 27 = 8 bytes.
         SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), ints[5]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(ints[1], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initInts() {
      ints = new int[6];
      ints[0] = (46 ^ 50 ^ 0 ^ 106 ^ 54) & (46 ^ 50 ^ 114 ^ 106 ^ 54);
      ints[1] = 2;
      ints[2] = 1;
      ints[3] = 5 ^ 1;
      ints[4] = 3;
      ints[5] = 19 ^ 27;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   static {
      // initStrings reads ints for its array size, indices, cipher mode and DES key length, so
      // initInts has to run first.
      initInts();
      initStrings();
   }
}
