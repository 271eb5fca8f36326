/*
 * Tracks the game ticks of the local player's attacks and estimates attack speed from the gap
 * between two attacks in a row. Event handlers update shared tick counters. A matching menu click
 * stores the click tick. A projectile aimed at the current target, or the player's own hitsplat on
 * it, records an attack through recordAttackTick. isAttackReady compares the ticks since the last
 * attack against the derived speed.
 */
package lannovik;

import gg.normetro.hydra.SquireLannoVikConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.events.HitsplatApplied;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.events.MenuActionProcessed;

@Singleton
@Data
public class PlayerHandler {
    /**
     * Filled once at class load. onMenuActionProcessed matches menu options against its single
     * entry.
     */
    private static String[] strings;

    static {
        strings = new String[1];
        strings[0] = decrypt("gVADpGsh4C8=", "kWDbY");
    }

    private final Client client;
    private final SquireLannoVikConfig config;
    private int lastAttackTick;
    private int lastAttackClickTick;
    private int lastProjectileAttackTick;
    private int attackSpeed;

    @Inject
    public PlayerHandler(Client client, SquireLannoVikConfig config) {
        this.client = client;
        this.config = config;
    }

    // DES key is the first 8 bytes of the MD5 digest of the given key string
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in digest, cipher or Base64 decoding is printed and yields null instead
            // of being thrown.
            return null;
        }
    }

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event) {
        if(event.getOption() != null && event.getOption().contains(strings[0])) {
            Actor target = Players.getLocal().getInteracting();
            if(target == null) return;
            // The click is stored only when the menu target text equals the name of the actor the
            // player is already interacting with.
            if(Objects.equals(target.getName(), event.getTarget())) {
                lastAttackClickTick = client.getTickCount();
            }
        }
    }

    @Subscribe
    public void onHitsplatApplied(HitsplatApplied event) {
		Actor target = event.getActor();
        if(target == null) return;
        if(target == Players.getLocal().getInteracting() && event.getHitsplat().isMine()) {
            // A hitsplat counts as an attack only if no projectile attack has been seen, or the
            // last one is older than attackSpeed ticks. This stops a projectile's later hitsplat
            // from being recorded twice. For example, with a projectile at tick 100, a speed of 5
            // and a hitsplat at tick 102, 2 > 5 is false, so the hitsplat is skipped.
            if(lastProjectileAttackTick == 0 || client.getTickCount() - lastProjectileAttackTick > attackSpeed) {
                recordAttackTick();
            }
        } else if(event.getHitsplat().getHitsplatType() == 65) {
        }
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        Actor target = event.getProjectile().getInteracting();
        if(target != null && target == Players.getLocal().getInteracting()) {
            // This is set before recordAttackTick so that the hitsplat filter sees this attack.
            lastProjectileAttackTick = client.getTickCount();
            recordAttackTick();
        }
    }

    private void recordAttackTick() {
        if(lastAttackTick > 0) {
            // For example, a previous attack at tick 100 and the current tick 105 give a speed of
            // 5.
            attackSpeed = client.getTickCount() - lastAttackTick;
        } else {
            // A zero lastAttackTick means no attack yet, so a fixed default of 4 is used.
            attackSpeed = 4;
        }

        lastAttackTick = client.getTickCount();
    }

    public boolean isAttackReady(boolean offsetAttackSpeed) {
        int preAttackTickOffset = offsetAttackSpeed ? 2 : 1;
        // This is always true before the first attack. With the last attack at tick 100 and a
        // speed of 5, it is ready from tick 104, or from tick 103 when offsetAttackSpeed is set.
        return lastAttackTick == 0 || client.getTickCount() - lastAttackTick >= attackSpeed - preAttackTickOffset;
    }
}
