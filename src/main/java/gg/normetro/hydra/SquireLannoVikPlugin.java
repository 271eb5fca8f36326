package gg.normetro.hydra;

import com.google.inject.Provides;

import lannovik.HydraVentTask;
import lannovik.WalkToStartTask;
import lannovik.TeleportOutTask;
import lannovik.HydraHandler;
import lannovik.PlayerHandler;
import lannovik.HydraOverlay;
import lannovik.EnterHydraRoomTask;
import lannovik.CurePoisonTask;
import lannovik.HydraFlameTask;
import lannovik.HydraPoisonTask;
import lannovik.HydraResetTask;
import lannovik.AttackHydraTask;
import lannovik.BlowpipeSpecTask;
import lannovik.FireSkipTask;
import lannovik.DodgeLightningTask;
import lannovik.HydraStartTask;
import lannovik.HydraPrayerTask;
import lannovik.HydraCleanupTask;
import lannovik.BuryBonesTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.hydra.overlay.HydraOverlayPanel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

@SquireUtil
@PluginDescriptor(
    name = "Squire Hydra",
    description = "Does stuff for the Alchemical Hydra",
    enabledByDefault = false,
    tags = { "boss", "alchemical", "hydra", "prayer" }
)
public class SquireLannoVikPlugin extends SquirePlugin {
   @Inject
   private HydraHandler stateTracker;
   // Integer constants used as indices and sizes throughout the class
   private static int[] constants;
   // Decoded string constants
   private static String[] strings;
   @Inject
   private PlayerHandler playerHandler;
   @Inject
   private HydraOverlay infoOverlay;
   @Inject
   private OverlayManager overlayManager;
   @Inject
   private EventBus eventBus;
   @Inject
   private HydraOverlayPanel overlayPanel;
   private boolean active;
   @Inject
   private SquireLannoVikConfig config;

   @Provides
   SquireLannoVikConfig provideConfig(ConfigManager manager) {
      return manager.getConfig(SquireLannoVikConfig.class);
   }

   @Subscribe
   public void onChatMessage(ChatMessage message) {
      if (message.getType() == ChatMessageType.GAMEMESSAGE) {
         if (message.getMessage().contains(strings[constants[1]])) {
            // constants[2] is 1, so a matching game message always sets active to true.
            this.setActive(constants[2] != 0);
         }
      }
   }

   protected void onStart() {
      this.stateTracker.createHydra();
      // constants[1] is 0, so each start begins inactive until a matching game message arrives.
      this.setActive(constants[1] != 0);
      this.eventBus.register(this.stateTracker);
      this.eventBus.register(this.playerHandler);
      this.overlayManager.add(this.infoOverlay);
      this.overlayManager.add(this.overlayPanel);
   }

   // Reverses onStart's overlay and event bus registrations; active keeps its last value.
   protected void onStop() {
      this.overlayManager.remove(this.infoOverlay);
      this.overlayManager.remove(this.overlayPanel);
      this.eventBus.unregister(this.stateTracker);
      this.eventBus.unregister(this.playerHandler);
   }

   public boolean getActive() {
      return this.active;
   }

   public HydraHandler getStateTracker() {
      return this.stateTracker;
   }

   public PlayerHandler getPlayerHandler() {
      return this.playerHandler;
   }

   protected Class<?>[] tasks() {
      // Sixteen slots, indices 0 to 15, each filled exactly once, so no entry stays null;
      // HydraPrayerTask lands in slot 0 and TeleportOutTask in slot 15.
      Class<?>[] taskClasses = new Class[constants[0]];
      taskClasses[constants[16]] = TeleportOutTask.class;
      taskClasses[constants[15]] = HydraCleanupTask.class;
      taskClasses[constants[14]] = HydraPoisonTask.class;
      taskClasses[constants[13]] = HydraFlameTask.class;
      taskClasses[constants[12]] = CurePoisonTask.class;
      taskClasses[constants[11]] = HydraResetTask.class;
      taskClasses[constants[10]] = BuryBonesTask.class;
      taskClasses[constants[9]] = WalkToStartTask.class;
      taskClasses[constants[8]] = HydraVentTask.class;
      taskClasses[constants[7]] = BlowpipeSpecTask.class;
      taskClasses[constants[6]] = DodgeLightningTask.class;
      taskClasses[constants[5]] = FireSkipTask.class;
      taskClasses[constants[4]] = EnterHydraRoomTask.class;
      taskClasses[constants[3]] = AttackHydraTask.class;
      taskClasses[constants[2]] = HydraStartTask.class;
      taskClasses[constants[1]] = HydraPrayerTask.class;
      return taskClasses;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   // Decodes a Base64 Blowfish-encrypted string whose key is the MD5 of the given password
   private static String decrypt(String encoded, String password) {
      // Stays null if any step throws, so callers get null after the stack trace is printed.
      String result = null;

      try {
         // MD5 gives a 16-byte digest, which is used directly as the Blowfish key.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(constants[3], keySpec);
         result = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   private static void initIntConstants() {
      // Every entry works out to its index minus one, except entry 0, which is 16; for example 24
      // ^ 28 = 4 in entry 5, and 182 ^ 187 = 13 in entry 14.
      int[] values = new int[17];
      values[0] = 36 ^ 52;
      // Both 132 ^ 164 and 35 ^ 3 equal 32, so 32 & ~32 makes this entry 0.
      values[1] = (132 ^ 164) & ~(35 ^ 3);
      values[2] = 1 & -1;
      values[3] = 2 & -1;
      values[4] = 3 & -1;
      values[5] = 24 ^ 28;
      values[6] = 52 ^ 104 ^ 254 ^ 167;
      values[7] = 189 ^ 187;
      values[8] = 96 ^ 75 ^ 179 ^ 159;
      values[9] = 48 ^ 11 ^ 117 ^ 70;
      values[10] = 244 ^ 153 ^ 119 ^ 19;
      values[11] = 119 ^ 47 ^ 88 ^ 10;
      // Addition binds tighter than XOR, so this is 158 ^ 149 = 11, and & -1 keeps it unchanged.
      values[12] = (135 + 25 - 20 + 18 ^ 98 + 118 - 73 + 6) & (0 ^ -1);
      values[13] = (121 + 128 - 223 + 114 ^ 111 + 41 - 64 + 40) & (0 ^ -1);
      values[14] = 182 ^ 187;
      values[15] = (35 + 70 - 46 + 74 ^ 2 + 100 - 65 + 102) & (0 ^ -1);
      values[16] = 37 ^ 126 ^ 237 ^ 185;
      constants = values;
   }

   private static void initStringConstants() {
      strings = new String[constants[2]];
      strings[constants[1]] = decrypt("yeenB0vr6yZpGBqF4QlIFlwwTRugQqY2", "QwthF");
   }

   static {
      // initIntConstants must run first, because initStringConstants sizes its array from
      // constants[2] and decrypt reads constants[3]; swapping the calls would read a null array.
      initIntConstants();
      initStringConstants();
   }
}
