package lannovik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.NpcChanged;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.OverheadTextChanged;
import net.runelite.api.events.ProjectileMoved;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;

@Singleton
public class HydraHandler {

    // decrypted text table
    private static String[] lookupStrings;

    static {
        initStrings();
    }

    // projectile ids
    private static final int PROJECTILE_POISON_ID = 1644;

    // ticks after the last death until the reset
    private static final int RESET_THRESHOLD = 42;

    // map regions
    private static final int[] instancedMapRegions = new int[4];
    static {
        instancedMapRegions[0] = 5279;
        instancedMapRegions[1] = 5280;
        instancedMapRegions[2] = 5535;
        instancedMapRegions[3] = 5536;
    }

    private static final String storedText = lookupStrings[4];

    private static final String storedDesText = lookupStrings[5];

    private final Client client;
    private LannoVik hydra = null;
    private int lastAttackTick;
    private int poisonTick;
    private int deathTick;
    private int kills = 0;

    private final Map<LocalPoint, Projectile> poisonProjectiles = new HashMap<>();
    private final Set<LocalPoint> poisonTiles = new HashSet<>();

    @Subscribe
    private void onChatMessage(final ChatMessage event) {
        String message = event.getMessage();
        if (isNull(hydra)) {
            return;
        }

        // update immune
        if (isNonZero(message.equals(lookupStrings[2]) ? 1 : 0)) {
            this.hydra.setImmune(false);
        } else if (isNonZero(message.equals(lookupStrings[3]) ? 1 : 0)) {
            this.hydra.setStunTick(client.getTickCount());
        }
    }

    public void createHydra() {
        kills = 0;

        final NPC actor = NPCs.getNearest(LannoVik::isLannoVik);
        hydra = new LannoVik(actor);
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HydraHandler;
    }

    private static String decryptDes(final String cipherText, final String key) {
        try {
            final SecretKeySpec sk = new SecretKeySpec(
                Arrays.copyOf(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    8),
                "DES");

            final Cipher inst = Cipher.getInstance("DES");

            inst.init(Cipher.DECRYPT_MODE, sk);

            final byte[] decodedBytes = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));
            final byte[] cipherBytes = inst.doFinal(decodedBytes);

            return new String(cipherBytes, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNotSame(final Object a, final Object b) {
        return a != b;
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    public Map<LocalPoint, Projectile> getPoisonProjectiles() {
        return poisonProjectiles;
    }

    public LannoVik getHydra() {
        return hydra;
    }

    @Subscribe
    private void onNpcDespawned(NpcDespawned event) {
        if (isNonZero(event.getNpc().getName().equals(lookupStrings[0]) ? 1 : 0)) {
            deathTick = client.getTickCount();
            hydra = null;
            poisonProjectiles.clear();
            poisonTiles.clear();
            kills += 1;
        }
    }

    @Subscribe
    public void onProjectileMoved(final ProjectileMoved event) {
        var projectile = event.getProjectile();

        if (isNull(hydra) || isAtLeast(client.getGameCycle(), projectile.getStartCycle())) {
            return;
        }

        var id = projectile.getId();
        if (isEqual(this.hydra.getPhase().getSpecialProjectileId(), id)) {
            // increment specials attack when equal
            if (isAtLeast(this.hydra.getAttacks(), this.hydra.getNextSpecial())) {
                hydra.tickSpecialCounter();
            }

            // add poison projectiles to map
            if (isEqual(id, PROJECTILE_POISON_ID)) {
                poisonProjectiles.put(event.getPosition(), projectile);
                poisonTiles.add(event.getPosition());
                poisonTick = client.getTickCount();
            }
        } else if (isNotEqual(client.getTickCount(), lastAttackTick)
                && (isEqual(id, AttackStyle.MAGIC.getProjectileId()) || isEqual(id, AttackStyle.RANGED.getProjectileId()))) {
            this.handleProjectileId(id);
            lastAttackTick = client.getTickCount();
        }
    }

    public int getDeathTick() {
        return deathTick;
    }

    public void setDeathTick(int deathTick) {
        this.deathTick = deathTick;
    }

    public int getPoisonTick() {
        return poisonTick;
    }

    private static boolean isSame(final Object a, final Object b) {
        return a == b;
    }

    @Subscribe
    private void onNpcSpawned(NpcSpawned event) {
        var npc = event.getNpc();

        if (isNonZero(LannoVik.isLannoVik(npc) ? 1 : 0)) {
            this.hydra = new LannoVik(npc);
        }
    }

    @Subscribe
    private void onAnimationChanged(final AnimationChanged event) {
        var actor = event.getActor();
        if (isNull(this.hydra) || isNotSame(actor, this.hydra.getActor())) {
            return;
        }

        var phase = hydra.getPhase();
        var animId = actor.getAnimation();

        // phase change
        if (isEqual(animId, phase.getPhaseChangeAnimation()) && !isSame(phase, HydraPhase.FLAME)
                || isEqual(animId, phase.getAlternatePhaseChangeAnimation()) && isSame(phase, HydraPhase.FLAME)) {
            switch (phase) {
                case POISON:
                    hydra.changePhase(HydraPhase.LIGHTNING);
                    break;
                case LIGHTNING:
                    hydra.changePhase(HydraPhase.FLAME);
                    break;
                case FLAME:
                    hydra.changePhase(HydraPhase.ENRAGED);
                    break;
                case ENRAGED:
                    hydra = null;
                    poisonProjectiles.clear();
                    break;
                default:
                    break;
            }
        // special attack
        } else if (isEqual(animId, phase.getSpecialAnimation()) && isNonZero(phase.getSpecialAnimation())) {
            hydra.tickSpecialCounter();
        }

        // update immune
        if (isNotNull(actor.getOverheadText())
                && isNonZero(actor.getOverheadText().contains(lookupStrings[1]) ? 1 : 0)) {
            hydra.setImmune(false);
        }

        if (!poisonProjectiles.isEmpty()) {
            poisonProjectiles.values().removeIf(poisonProjectile ->
                isLessThan(poisonProjectile.getEndCycle(), client.getGameCycle()));
        }
    }

    private static void initStrings() {
        lookupStrings = new String[6];
        lookupStrings[0] = decryptBlowfish("", "");
        lookupStrings[1] = decryptBlowfish("", "");
        lookupStrings[2] = decryptBlowfish("", "");
        lookupStrings[3] = decryptBlowfish("", "");
        lookupStrings[4] = decryptBlowfish("", "");
        lookupStrings[5] = decryptDes("", "");
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getLastAttackTick();
        result = result * PRIME + getPoisonTick();
        result = result * PRIME + getDeathTick();
        result = result * PRIME + getKills();
        final Object $poisonProjectiles = getPoisonProjectiles();
        result = result * PRIME + (isNull($poisonProjectiles) ? 43 : $poisonProjectiles.hashCode());
        final Object $poisonTiles = getPoisonTiles();
        result = result * PRIME + (isNull($poisonTiles) ? 43 : $poisonTiles.hashCode());
        final Object $client = getClient();
        result = result * PRIME + (isNull($client) ? 43 : $client.hashCode());
        final Object $hydra = getHydra();
        result = result * PRIME + (isNull($hydra) ? 43 : $hydra.hashCode());
        return result;
    }

    private static String decryptBlowfish(final String cipherText, final String key) {
        try {
            final SecretKeySpec sk = new SecretKeySpec(
                MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                "Blowfish");

            final Cipher inst = Cipher.getInstance("Blowfish");

            inst.init(Cipher.DECRYPT_MODE, sk);

            final byte[] decodedBytes = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));
            final byte[] cipherBytes = inst.doFinal(decodedBytes);

            return new String(cipherBytes, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setHydra(final LannoVik hydra) {
        this.hydra = hydra;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    @Subscribe
    public void onNpcChanged(final NpcChanged event) {
        final NPC npc = event.getNpc();
        if (isNull(hydra) || isNotSame(npc, hydra.getActor())) {
            return;
        }

        switch (npc.getId()) {
            case 8619:
                hydra.changePhase(HydraPhase.LIGHTNING);
                break;
            case 8620:
                hydra.changePhase(HydraPhase.FLAME);
                break;
            case 8621:
                hydra.changePhase(HydraPhase.ENRAGED);
                break;
            default:
                break;
        }
    }

    @Inject
    public HydraHandler(final Client client) {
        this.client = client;
    }

    @Override
    public boolean equals(final Object o) {
        if (isSame(o, this)) return true;
        if (isZero(o instanceof HydraHandler ? 1 : 0)) return false;
        final HydraHandler other = (HydraHandler) o;
        if (isZero(other.canEqual(this) ? 1 : 0)) return false;
        if (isNotEqual(getLastAttackTick(), other.getLastAttackTick())) return false;
        if (isNotEqual(getPoisonTick(), other.getPoisonTick())) return false;
        if (isNotEqual(getDeathTick(), other.getDeathTick())) return false;
        if (isNotEqual(getKills(), other.getKills())) return false;
        final Object this$poisonProjectiles = getPoisonProjectiles();
        final Object other$poisonProjectiles = other.getPoisonProjectiles();
        if (isNull(this$poisonProjectiles)
                ? isNotNull(other$poisonProjectiles)
                : isZero(this$poisonProjectiles.equals(other$poisonProjectiles) ? 1 : 0)) {
            return false;
        }
        final Object this$poisonTiles = getPoisonTiles();
        final Object other$poisonTiles = other.getPoisonTiles();
        if (isNull(this$poisonTiles)
                ? isNotNull(other$poisonTiles)
                : isZero(this$poisonTiles.equals(other$poisonTiles) ? 1 : 0)) {
            return false;
        }
        final Object this$client = getClient();
        final Object other$client = other.getClient();
        if (isNull(this$client)
                ? isNotNull(other$client)
                : isZero(this$client.equals(other$client) ? 1 : 0)) {
            return false;
        }
        final Object this$hydra = getHydra();
        final Object other$hydra = other.getHydra();
        if (isNull(this$hydra)
                ? isNotNull(other$hydra)
                : isZero(this$hydra.equals(other$hydra) ? 1 : 0)) return false;
        return true;
    }

    public Client getClient() {
        return client;
    }

    @Override
    public String toString() {
        return "HydraHandler(poisonProjectiles=" + getPoisonProjectiles() + ", poisonTiles=" + getPoisonTiles() + ", client=" + getClient() + "" + getHydra() + ", lastAttackTick=" + getLastAttackTick()
                + ", poisonTick=" + getPoisonTick() + ", deathTick=" + getDeathTick() + ", kills=" + getKills() + ")";
    }

    // returns ticks left of the reset window after the last death
    public int getTicksUntilReset() {
        return RESET_THRESHOLD - getTicksSinceDeath();
    }

    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    public int getKills() {
        return kills;
    }

    private static boolean isNotEqual(final int a, final int b) {
        return a != b;
    }

    public void setLastAttackTick(final int lastAttackTick) {
        this.lastAttackTick = lastAttackTick;
    }

    public int getLastAttackTick() {
        return lastAttackTick;
    }

    public Set<LocalPoint> getPoisonTiles() {
        // poison tiles are dropped 18 ticks after the last poison projectile
        if (isAtLeast(client.getTickCount() - poisonTick, 18)) {
            poisonTiles.clear();
        }

        return poisonTiles;
    }

    public int getTicksSinceDeath() {
        return client.getTickCount() - deathTick;
    }

    private void handleProjectileId(final int projectileId) {
        if (isNotEqual(projectileId, hydra.getAttackStyle().getProjectileId())) {
            hydra.advanceAttacksSwitchingStyle();
        } else {
            hydra.advanceAttacks();
        }
    }

    public boolean isInHydraRegion() {
        return client.isInInstancedRegion() && Arrays.equals(client.getMapRegions(), instancedMapRegions);
    }

    @Subscribe
    public void onOverheadTextChanged(final OverheadTextChanged event) {
        var actor = event.getActor();
        if (isNull(hydra) || isNotSame(actor, hydra.getActor())) {
            return;
        }

        var overheadText = actor.getOverheadText();
        if (isNull(overheadText) || !overheadText.contains(lookupStrings[1])) {
            return;
        }

        hydra.setImmune(false);
    }

    public void setPoisonTick(int poisonTick) {
        this.poisonTick = poisonTick;
    }

    private static boolean isLessThan(final int a, final int b) {
        return a < b;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
