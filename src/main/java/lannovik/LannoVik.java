/*
 * Tracks the fight state of one boss NPC through its phases (poison, lightning, flame, enraged)
 * and supplies the prayer that matches its current attack style. Callers report events by calling
 * advanceAttacks or advanceAttacksSwitchingStyle after each attack, changePhase on a phase
 * transition, and tickSpecialCounter and setStunTick for the timers. getPrayer, getTargetTile,
 * isStunned and countLightningGraphics read that state back, and some of them also query the
 * client's tick count or graphics objects through Static.getClient(). Every numeric value comes
 * from the CONSTANTS table, which the static initializer fills before the named constants copy
 * from it.
 */
package lannovik;

import java.util.Iterator;
import java.util.Objects;

import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.Deque;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

/**
 * Singleton-annotated but built from an NPC. equals and hashCode take in the superclass and all
 * twelve instance fields, so two trackers match only when every piece of tracked state matches.
 */
@Singleton
public class LannoVik extends PrayerProvider
{
    private static final int SPECIAL_INTERVAL;
    public static final int HEALING_ANIMATION_ID;
    private int health;
    public static final int FLAME_ANIMATION_ID;
    private static final int ENRAGED_ATTACK_TICKS;
    private static final int LIGHTNING_GRAPHIC_ID;
    /**
     * Client tick at which the stun began. getTicksSinceStun measures elapsed time from this tick,
     * offset by STUN_DURATION.
     */
    private int stunTick;
    private boolean movedToNextTile;
    /**
     * Special-attack counter. getPrayer returns null when it is zero, and computeAttackStyle
     * returns null when it equals one. The constructor and changePhase reset it to
     * SPECIAL_INTERVAL, and tickSpecialCounter adds SPECIAL_TIMER_STEP to it.
     */
    private int nextSpecial;
    /**
     * Cleared by the constructor and by changePhase, and set by both advance methods.
     * isAttackPending returns this same flag.
     */
    private boolean attackedSincePhaseChange;
    private static final int SPECIAL_TIMER_STEP;
    public static final int ORB_ANIMATION_ID;
    private static final int NORMAL_ATTACK_TICKS;
    // Table of numeric constants, filled once by initConstants()
    private static int[] CONSTANTS;
    public static final int MAX_HEALTH;
    public static final int LIGHTNING_ANIMATION_ID;
    public static final int POISON_ORB_ID;
    private int attacks;
    private NPC actor;
    private static final int INITIAL_HEALTH;
    public static final int RANGED_GRAPHIC_ID;
    /**
     * Client tick count recorded by the last changePhase call.
     */
    private int changeTick;
    private static final int STUN_DURATION;
    public static final int POISON_ANIMATION_ID;
    private HydraPhase phase;
    /**
     * Starts as WAITING and changes only through its setter in this class.
     */
    private ActionState lightningSkipped;
    public static final int MAGIC_ANIMATION_ID;
    /**
     * Alternates between MAGIC and RANGED through toggleAttackStyle. The constructor starts it at
     * MAGIC.
     */
    private AttackStyle attackStyle;
    public static final int RANGED_ANIMATION_ID;
    /**
     * changePhase sets this true for any phase except ENRAGED. getTargetTile then returns the
     * current phase's tile instead of walking toward the next one.
     */
    private boolean immunity;
    public static final int ENRAGE_THRESHOLD;
    
    /**
     * Flips the style on every call unless the phase is ENRAGED, then counts the attack. Unlike
     * advanceAttacks, it ignores the phase's attacksPerSwitch. CONSTANTS[1] is one, so the count
     * rises by one and the flag becomes true.
     */
    public void advanceAttacksSwitchingStyle() {
        if (isNotSame(this.getPhase(), HydraPhase.ENRAGED)) {
            this.updateAttackStyle();
        }
        this.attacks += LannoVik.CONSTANTS[1];
        this.attackedSincePhaseChange = (LannoVik.CONSTANTS[1] != 0);
    }
    
    public int getStunTick() {
        return this.stunTick;
    }
    
    /**
     * Stores the opposite style. For example, MAGIC becomes RANGED.
     */
    private void updateAttackStyle() {
        this.attackStyle = this.toggleAttackStyle();
    }
    
    public void setAttacks(final int attacks) {
        this.attacks = attacks;
    }
    
    public void setHealth(final int health) {
        this.health = health;
    }
    
    /**
     * Reference comparison, which is enough for enum constants such as HydraPhase.
     */
    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }
    
    @Override
    public int hashCode() {
        // Folds the superclass hash and then each field in the same order that equals checks them,
        // multiplying by CONSTANTS[10] between steps. Objects that are equal therefore hash alike.
        int n = super.hashCode() * LannoVik.CONSTANTS[10] + this.getHealth();
        n = n * LannoVik.CONSTANTS[10] + this.getAttacks();
        n = n * LannoVik.CONSTANTS[10] + this.getNextSpecial();
        n = n * LannoVik.CONSTANTS[10] + this.getStunTick();
        n *= LannoVik.CONSTANTS[10];
        int n2;
        // Boolean fields add CONSTANTS[11] when true and CONSTANTS[12] when false.
        if (isNonZero(this.isImmune() ? 1 : 0)) {
            n2 = LannoVik.CONSTANTS[11];
            "".length();
            if ("   ".length() == 0) {
                return (0xA9 ^ 0xB1) & ~(0x82 ^ 0x9A);
            }
        }
        else {
            n2 = LannoVik.CONSTANTS[12];
        }
        n = (n + n2) * LannoVik.CONSTANTS[10];
        int n3;
        if (isNonZero(this.hasAttackedSincePhaseChange() ? 1 : 0)) {
            n3 = LannoVik.CONSTANTS[11];
            "".length();
            if ((0x26 ^ 0x84 ^ (0x99 ^ 0x88)) == "  ".length()) {
                return (0xE ^ 0x63 ^ (0x61 ^ 0x3)) & (0x36 ^ 0x92 ^ (0x55 ^ 0x74) ^ -" ".length());
            }
        }
        else {
            n3 = LannoVik.CONSTANTS[12];
        }
        n = (n + n3) * LannoVik.CONSTANTS[10];
        int n4;
        if (isNonZero(this.isMovedToNextTile() ? 1 : 0)) {
            n4 = LannoVik.CONSTANTS[11];
            "".length();
            if (((0xA2 ^ 0xC1) & ~(0x48 ^ 0x2B)) != 0x0) {
                return (0xB0 ^ 0x82 ^ (0x22 ^ 0x70)) & (0x91 ^ 0xBE ^ (0x97 ^ 0xBE) ^ -" ".length());
            }
        }
        else {
            n4 = LannoVik.CONSTANTS[12];
        }
        // The tick at the last phase change also enters the hash, so the same tracker hashes
        // differently after changePhase.
        final int hashCode = (n + n4) * LannoVik.CONSTANTS[10] + this.getChangeTick();
        final NPC actor = this.getActor();
        final int n5 = hashCode * LannoVik.CONSTANTS[10];
        int hashCode2;
        // A null reference field contributes CONSTANTS[13] instead of calling hashCode on null.
        if (isNull(actor)) {
            hashCode2 = LannoVik.CONSTANTS[13];
            "".length();
            if (null != null) {
                return (0x3 ^ 0x39) & ~(0x76 ^ 0x6C);
            }
        }
        else {
            hashCode2 = actor.hashCode();
        }
        final int n6 = n5 + hashCode2;
        final AttackStyle attackStyle = this.getAttackStyle();
        final int n7 = n6 * LannoVik.CONSTANTS[10];
        int hashCode3;
        if (isNull(attackStyle)) {
            hashCode3 = LannoVik.CONSTANTS[13];
            "".length();
            if (" ".length() != " ".length()) {
                return (77 + 17 - 62 + 123 ^ 89 + 128 - 172 + 114) & (129 + 9 - -19 + 100 ^ 74 + 0 - 58 + 101 ^ -" ".length());
            }
        }
        else {
            hashCode3 = attackStyle.hashCode();
        }
        final int n8 = n7 + hashCode3;
        final ActionState lightningSkipped = this.getLightningSkipped();
        final int n9 = n8 * LannoVik.CONSTANTS[10];
        int hashCode4;
        if (isNull(lightningSkipped)) {
            hashCode4 = LannoVik.CONSTANTS[13];
            "".length();
            if (null != null) {
                return (0x82 ^ 0xA5) & ~(0xC5 ^ 0xA7);
            }
        }
        else {
            hashCode4 = lightningSkipped.hashCode();
        }
        final int n10 = n9 + hashCode4;
        final HydraPhase phase = this.getPhase();
        final int n11 = n10 * LannoVik.CONSTANTS[10];
        int hashCode5;
        if (isNull(phase)) {
            hashCode5 = LannoVik.CONSTANTS[13];
            "".length();
            if ("  ".length() <= " ".length()) {
                return (0x52 ^ 0x7 ^ (0x4D ^ 0x6D)) & (0x52 ^ 0xF ^ (0x19 ^ 0x56) ^ -" ".length());
            }
        }
        else {
            hashCode5 = phase.hashCode();
        }
        return n11 + hashCode5;
    }
    
    public int getChangeTick() {
        return this.changeTick;
    }
    
    public boolean isImmune() {
        return this.immunity;
    }
    
    public int getAttacks() {
        return this.attacks;
    }
    
    private static boolean isNonNull(final Object o) {
        return o != null;
    }
    
    /**
     * ENRAGED uses the enraged timing. Every other phase, including a null phase, falls through to
     * NORMAL_ATTACK_TICKS.
     */
    public int getAttackTicks() {
        if (isSame(this.getPhase(), HydraPhase.ENRAGED)) {
            return LannoVik.ENRAGED_ATTACK_TICKS;
        }
        return LannoVik.NORMAL_ATTACK_TICKS;
    }
    
    public int getNextSpecial() {
        return this.nextSpecial;
    }
    
    public void setStunTick(final int stunTick) {
        this.stunTick = stunTick;
    }
    
    public boolean hasAttackedSincePhaseChange() {
        return this.attackedSincePhaseChange;
    }
    
    /**
     * Resets the per-phase state. It clears movedToNextTile and attackedSincePhaseChange, restarts
     * nextSpecial and records the client tick. It needs a live client for getTickCount.
     */
    public void changePhase(final HydraPhase hydraPhase) {
        this.movedToNextTile = (LannoVik.CONSTANTS[2] != 0);
        this.phase = hydraPhase;
        this.nextSpecial = LannoVik.SPECIAL_INTERVAL;
        this.attackedSincePhaseChange = (LannoVik.CONSTANTS[2] != 0);
        int n;
        // n is one for any phase other than ENRAGED and zero for ENRAGED, so immunity ends up true
        // or false through its low bit.
        if (isNotSame(hydraPhase, HydraPhase.ENRAGED)) {
            n = LannoVik.CONSTANTS[1];
            "".length();
            if ((0x9D ^ 0x99) != (0x6F ^ 0x6B)) {
                return;
            }
        }
        else {
            n = LannoVik.CONSTANTS[2];
        }
        this.immunity = ((n & 1) != 0x0);
        this.changeTick = Static.getClient().getTickCount();
        // Entering ENRAGED flips the style once and zeroes the attack count, so later modulo
        // checks in advanceAttacks count from the enrage.
        if (isSame(hydraPhase, HydraPhase.ENRAGED)) {
            this.updateAttackStyle();
            this.attacks = LannoVik.CONSTANTS[2];
        }
    }
    
    public void setPhase(final HydraPhase phase) {
        this.phase = phase;
    }
    
    /**
     * Starts in POISON with magic style, immunity on, zero attacks, INITIAL_HEALTH and nextSpecial
     * at SPECIAL_INTERVAL.
     */
    public LannoVik(final NPC actor) {
        this.attackStyle = AttackStyle.MAGIC;
        this.nextSpecial = LannoVik.SPECIAL_INTERVAL;
        this.immunity = (LannoVik.CONSTANTS[1] != 0);
        this.lightningSkipped = ActionState.WAITING;
        this.actor = actor;
        this.attacks = LannoVik.CONSTANTS[2];
        this.health = LannoVik.INITIAL_HEALTH;
        this.phase = HydraPhase.POISON;
        this.attackedSincePhaseChange = (LannoVik.CONSTANTS[2] != 0);
    }
    
    /**
     * Ticks elapsed since the stun window ended. The result is zero or negative while the current
     * tick is within STUN_DURATION of stunTick. For example, with stunTick 100 and duration D,
     * tick 100+D gives 0 and tick 101+D gives 1. With stunTick left at 0, the result is simply the
     * tick count minus D.
     */
    public int getTicksSinceStun() {
        return Static.getClient().getTickCount() - this.stunTick - LannoVik.STUN_DURATION;
    }
    
    private static boolean intEquals(final int n, final int n2) {
        return n == n2;
    }
    
    public void setActor(final NPC actor) {
        this.actor = actor;
    }
    
    public AttackStyle getAttackStyle() {
        return this.attackStyle;
    }
    
    private static boolean intGreater(final int n, final int n2) {
        return n > n2;
    }
    
    @Override
    public boolean equals(final Object o) {
        // The checks run cheapest-first. Identity returns true at once, then the type, canEqual
        // and super.equals checks, then the primitive fields, then the nullable references.
        if (isSame(o, this)) {
            return LannoVik.CONSTANTS[1] != 0;
        }
        if (isZero(o instanceof LannoVik ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        final LannoVik lannoVik = (LannoVik)o;
        // canEqual is asked of the other object, so a subclass that narrows canEqual refuses
        // equality from both sides.
        if (isZero(lannoVik.canEqual(this) ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (isZero(super.equals(o) ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.getHealth(), lannoVik.getHealth())) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.getAttacks(), lannoVik.getAttacks())) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.getNextSpecial(), lannoVik.getNextSpecial())) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.getStunTick(), lannoVik.getStunTick())) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.isImmune() ? 1 : 0, lannoVik.isImmune() ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.hasAttackedSincePhaseChange() ? 1 : 0, lannoVik.hasAttackedSincePhaseChange() ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.isMovedToNextTile() ? 1 : 0, lannoVik.isMovedToNextTile() ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        if (intNotEquals(this.getChangeTick(), lannoVik.getChangeTick())) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        final NPC actor = this.getActor();
        final NPC actor2 = lannoVik.getActor();
        // For each reference field, two nulls count as equal. A null paired with a non-null value
        // does not. Otherwise the field's own equals decides.
        if (isNull(actor)) {
            if (isNonNull(actor2)) {
                "".length();
                if ("  ".length() < -" ".length()) {
                    return ((94 + 70 - 68 + 110 ^ 90 + 124 - 200 + 146) & (0x24 ^ 0x30 ^ (0x68 ^ 0x15) ^ -" ".length())) != 0x0;
                }
                return LannoVik.CONSTANTS[2] != 0;
            }
        }
        else if (isZero(actor.equals(actor2) ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        final AttackStyle attackStyle = this.getAttackStyle();
        final AttackStyle attackStyle2 = lannoVik.getAttackStyle();
        if (isNull(attackStyle)) {
            if (isNonNull(attackStyle2)) {
                "".length();
                if (((0xB8 ^ 0xB9) & ~(0xA7 ^ 0xA2)) < 0) {
                    return (((0x4D ^ 0x64) & ~(0x7456EED ^ 0x6106EED)) & (0x7630FED ^ 0x6830FED)) != 0x0;
                }
                return LannoVik.CONSTANTS[2] != 0;
            }
        }
        else if (isZero(attackStyle.equals(attackStyle2) ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        final ActionState lightningSkipped = this.getLightningSkipped();
        final ActionState lightningSkipped2 = lannoVik.getLightningSkipped();
        if (isNull(lightningSkipped)) {
            if (isNonNull(lightningSkipped2)) {
                "".length();
                if (((0x4B ^ 0x6A) & ~(0x33A77BE ^ 0x23A4796)) < 0) {
                    return ((0x43E78F ^ 0x6897B7) & ~(0x136F69 ^ 0x1B3159)) != 0x0;
                }
                return LannoVik.CONSTANTS[2] != 0;
            }
        }
        else if (isZero(lightningSkipped.equals(lightningSkipped2) ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        final HydraPhase phase = this.getPhase();
        final HydraPhase phase2 = lannoVik.getPhase();
        if (isNull(phase)) {
            if (isNonNull(phase2)) {
                "".length();
                if (-(0x58 ^ 0x31 ^ (0xA9 ^ 0xAE)) >= 0) {
                    return (((0x35 ^ 0x8D72BB ^ (0x19 ^ 0x32)) & (0x3D91A3 ^ 0x22356F ^ (0xDB ^ 0xA5)) & 538834267 ^ -" ".length()) & (0x5E36DD ^ 0x75D916 ^ (0x5 ^ 0x7E))) != 0x0;
                }
                return LannoVik.CONSTANTS[2] != 0;
            }
        }
        else if (isZero(phase.equals(phase2) ? 1 : 0)) {
            return LannoVik.CONSTANTS[2] != 0;
        }
        // Reached only when every field has matched.
        return LannoVik.CONSTANTS[1] != 0;
    }
    
    public int getHealth() {
        return this.health;
    }
    
    public void setAttackStyle(final AttackStyle attackStyle) {
        this.attackStyle = attackStyle;
    }
    
    public boolean isMovedToNextTile() {
        return this.movedToNextTile;
    }
    
    public void setMovedToNextTile(final boolean movedToNextTile) {
        this.movedToNextTile = movedToNextTile;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    public void setLightningSkipped(final ActionState lightningSkipped) {
        this.lightningSkipped = lightningSkipped;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    public void setNextSpecial(final int nextSpecial) {
        this.nextSpecial = nextSpecial;
    }
    
    public void setAttackedSincePhaseChange(final boolean attackedSincePhaseChange) {
        this.attackedSincePhaseChange = attackedSincePhaseChange;
    }
    
    /**
     * Matches by NPC id against CONSTANTS[4]. Objects.equals boxes both ints, so this compares
     * values. actor must not be null, because getId is called on it.
     */
    public static boolean isLannoVik(final Actor actor) {
        return Objects.equals(actor.getId(), LannoVik.CONSTANTS[4]);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Returns zero outside the LIGHTNING phase or when the client has no graphics deque. Otherwise
     * it counts the graphics objects whose id is LIGHTNING_GRAPHIC_ID. For example, three matching
     * objects among five give 3.
     */
    public int countLightningGraphics() {
        if (isNotSame(this.getPhase(), HydraPhase.LIGHTNING)) {
            return LannoVik.CONSTANTS[2];
        }
        final Deque<GraphicsObject> graphicsObjects = Static.getClient().getGraphicsObjects();
        if (isNull(graphicsObjects)) {
            return LannoVik.CONSTANTS[2];
        }
        int n = LannoVik.CONSTANTS[2];
        final Iterator<GraphicsObject> iterator = graphicsObjects.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            if (intEquals(iterator.next().getId(), LannoVik.LIGHTNING_GRAPHIC_ID)) {
                ++n;
            }
            "".length();
            if (-" ".length() > -" ".length()) {
                return (0xEC ^ 0xB2 ^ (0x17 ^ 0x75)) & (0xDC ^ 0x91 ^ (0xC ^ 0x2F) ^ -" ".length());
            }
        }
        return n;
    }
    
    /**
     * Returns the tile to walk to, or null if none is needed. ENRAGED gives null, and an immune
     * tracker gets its current phase's tile. Otherwise, until movedToNextTile is set, it returns
     * the next phase's tile while the NPC is farther than CONSTANTS[7] tiles from it.
     */
    public WorldPoint getTargetTile(final boolean b) {
        final HydraPhase phase = this.getPhase();
        if (isSame(phase, HydraPhase.ENRAGED)) {
            return null;
        }
        if (isNonZero(this.isImmune() ? 1 : 0)) {
            return phase.getTile().toWorld();
        }
        if (isZero(this.movedToNextTile ? 1 : 0)) {
            final HydraPhase nextPhase = this.getNextPhase();
            // A missing next phase, or a next phase of ENRAGED, has no tile to head for.
            if (!isNonNull(nextPhase) || isSame(nextPhase, HydraPhase.ENRAGED)) {
                return null;
            }
            final WorldPoint world = nextPhase.getTile().toWorld();
            // The actor must not be null here, because its world location is read.
            final WorldPoint worldLocation = this.getActor().getWorldLocation();
            if (intGreater(worldLocation.distanceTo(world), LannoVik.CONSTANTS[7])) {
                return world;
            }
            // Only an exact arrival marks the move as done, after which later calls return null. A
            // position near the tile but not on it returns null without setting the flag.
            if (isNonZero(worldLocation.equals(world) ? 1 : 0)) {
                this.movedToNextTile = (LannoVik.CONSTANTS[1] != 0);
            }
        }
        return null;
    }
    
    private static boolean intNotEquals(final int n, final int n2) {
        return n != n2;
    }
    
    public void setChangeTick(final int changeTick) {
        this.changeTick = changeTick;
    }
    
    @Override
    public String toString() {
        return "LannoVik(actor=" + this.getActor() + ", attackStyle=" + this.getAttackStyle() + ", health=" + this.getHealth() + ", attacks=" + this.getAttacks() + ", nextSpecial=" + this.getNextSpecial() + ", stunTick=" + this.getStunTick() + ", immunity=" + this.isImmune() + ", lightningSkipped=" + this.getLightningSkipped() + ", phase=" + this.getPhase() + ", attackedSincePhaseChange=" + this.hasAttackedSincePhaseChange() + ", movedToNextTile=" + this.isMovedToNextTile() + ", changeTick=" + this.getChangeTick() + ")";
    }
    
    /**
     * Reports the same flag as hasAttackedSincePhaseChange.
     */
    public boolean isAttackPending() {
        return this.attackedSincePhaseChange;
    }
    
    /**
     * Predicts the style of the upcoming attack. It returns null when nextSpecial equals one.
     * Otherwise it keeps the current style unless attacks plus one is a multiple of CONSTANTS[0],
     * which is three. For example, attacks 2 gives 3 % 3 == 0, so the style toggles. Attacks 3
     * gives 4 % 3 == 1, so the current style stays.
     */
    private AttackStyle computeAttackStyle() {
        if (intEquals(this.nextSpecial, LannoVik.CONSTANTS[1])) {
            return null;
        }
        if (isNonZero((this.attacks + LannoVik.CONSTANTS[1]) % LannoVik.CONSTANTS[0])) {
            return this.getAttackStyle();
        }
        return this.toggleAttackStyle();
    }
    
    public HydraPhase getPhase() {
        return this.phase;
    }
    
    protected boolean canEqual(final Object o) {
        return o instanceof LannoVik;
    }
    
    public ActionState getLightningSkipped() {
        return this.lightningSkipped;
    }
    
    public NPC getActor() {
        return this.actor;
    }
    
    /**
     * Fills all 25 slots before any named constant is assigned. Index 1 is one and index 2 is
     * zero, and the rest of the class uses them as true, false, increment and reset values.
     */
    private static void initConstants() {
        (LannoVik.CONSTANTS = new int[25])[0] = "   ".length();
        LannoVik.CONSTANTS[1] = " ".length();
        LannoVik.CONSTANTS[2] = (0x35 ^ 0x31) & ~(0xE ^ 0xA);
        LannoVik.CONSTANTS[3] = ~0x9B1 & 0xDFD;
        LannoVik.CONSTANTS[4] = ~0x448 & 0x25EF;
        LannoVik.CONSTANTS[5] = 0x4D ^ 0x44;
        LannoVik.CONSTANTS[6] = 125 + 9 - 23 + 51 ^ 18 + 18 - -41 + 88;
        LannoVik.CONSTANTS[7] = 0x39 ^ 0x3D;
        LannoVik.CONSTANTS[8] = 0x33 ^ 0x35;
        LannoVik.CONSTANTS[9] = -(~0x26A0 & 0x67ED) & (~0x10 & 0x47DE);
        LannoVik.CONSTANTS[10] = 112 + 113 - 193 + 143 ^ 108 + 74 - 36 + 2;
        LannoVik.CONSTANTS[11] = 0x6E ^ 0x21;
        LannoVik.CONSTANTS[12] = 0 ^ 0x61;
        LannoVik.CONSTANTS[13] = 0x46 ^ 0x33 ^ (0xDC ^ 0x82);
        LannoVik.CONSTANTS[14] = ~0x5C83 & 0x7CBF;
        LannoVik.CONSTANTS[15] = 0x69 ^ 0x43;
        LannoVik.CONSTANTS[16] = ~0xD1 & 0x20FF;
        LannoVik.CONSTANTS[17] = -(~0x608A & 0x7CCB) & (~0x182 & 0x3DF7);
        LannoVik.CONSTANTS[18] = -(~0x2040 & 0x39DE) & (~0x200 & 0x3BDF);
        LannoVik.CONSTANTS[19] = ~0x1308 & 0x333C;
        LannoVik.CONSTANTS[20] = -(~0x6C3A & 0x7D3B) & (~0xE82 & 0x3FAF);
        LannoVik.CONSTANTS[21] = -(~0x2200 & 0x2FAD) & (~0x212 & 0x2FFF);
        LannoVik.CONSTANTS[22] = ~0x1682 & 0x36B3;
        LannoVik.CONSTANTS[23] = ~0x5CC4 & 0x7CFF;
        LannoVik.CONSTANTS[24] = -(~0x2808 & 0x3E4B) & (~0x884 & 0x3EFE);
    }
    
    /**
     * Adds SPECIAL_TIMER_STEP with no bound or reset, so only changePhase or setNextSpecial brings
     * the counter back to SPECIAL_INTERVAL.
     */
    public void tickSpecialCounter() {
        this.nextSpecial += LannoVik.SPECIAL_TIMER_STEP;
    }
    
    public void setImmune(final boolean immunity) {
        this.immunity = immunity;
    }
    
    /**
     * Counts the attack and marks the flag. It flips the style when the new count is a multiple of
     * the phase's attacksPerSwitch. For example, with a value of 3, going from 2 to 3 attacks
     * flips it. phase must not be null, and attacksPerSwitch must not be zero, or the modulo
     * throws.
     */
    public void advanceAttacks() {
        this.attacks += LannoVik.CONSTANTS[1];
        this.attackedSincePhaseChange = (LannoVik.CONSTANTS[1] != 0);
        if (isZero(this.attacks % this.phase.getAttacksPerSwitch())) {
            this.updateAttackStyle();
        }
    }
    
    /**
     * Runs POISON, then LIGHTNING, then FLAME, then ENRAGED. ENRAGED and any other value give
     * null. Switching on a null phase throws NullPointerException.
     */
    public HydraPhase getNextPhase() {
        switch (this.phase) {
            case POISON: {
                return HydraPhase.LIGHTNING;
            }
            case LIGHTNING: {
                return HydraPhase.FLAME;
            }
            case FLAME: {
                return HydraPhase.ENRAGED;
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public Prayer getPrayer() {
        // A zero special counter means no prayer is offered. Otherwise attackStyle must not be
        // null, since its prayer is read.
        if (isZero(this.nextSpecial)) {
            return null;
        }
        return this.attackStyle.getPrayer();
    }
    
    public boolean isStunned() {
        int n;
        // Stunned while getTicksSinceStun is zero or negative. n becomes one or zero, and its low
        // bit is the answer.
        if (isNonPositive(this.getTicksSinceStun())) {
            n = LannoVik.CONSTANTS[1];
            "".length();
            if (" ".length() < ((210 + 167 - 178 + 32 ^ 132 + 145 - 184 + 81) & (0x69 ^ 0x66 ^ (0xEA ^ 0xAC) ^ -" ".length()) & ((0x59 ^ 0xD ^ (0xA5 ^ 0xAB)) & (0x2F ^ 0x60 ^ (0x23 ^ 0x36) ^ -" ".length()) ^ -" ".length()))) {
                return ((3 ^ 0x71 ^ (0x3A ^ 0x79)) & (0x2F ^ 0x7C ^ (0xC0 ^ 0xA2) ^ -" ".length()) & 1) != 0x0;
            }
        }
        else {
            n = LannoVik.CONSTANTS[2];
        }
        return (n & 1) != 0x0;
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    /**
     * Returns the opposite style without storing it. Any value other than MAGIC, null included,
     * yields MAGIC.
     */
    public AttackStyle toggleAttackStyle() {
        AttackStyle attackStyle;
        if (isSame(this.attackStyle, AttackStyle.MAGIC)) {
            attackStyle = AttackStyle.RANGED;
            "".length();
            if (" ".length() == 0) {
                return null;
            }
        }
        else {
            attackStyle = AttackStyle.MAGIC;
        }
        return attackStyle;
    }
    
    static {
        // The table must be filled first, because every final static below copies from it.
        initConstants();
        LIGHTNING_ANIMATION_ID = LannoVik.CONSTANTS[17];
        FLAME_ANIMATION_ID = LannoVik.CONSTANTS[15];
        MAGIC_ANIMATION_ID = LannoVik.CONSTANTS[19];
        POISON_ANIMATION_ID = LannoVik.CONSTANTS[16];
        RANGED_ANIMATION_ID = LannoVik.CONSTANTS[20];
        HEALING_ANIMATION_ID = LannoVik.CONSTANTS[22];
        ORB_ANIMATION_ID = LannoVik.CONSTANTS[14];
        MAX_HEALTH = LannoVik.CONSTANTS[18];
        ENRAGE_THRESHOLD = LannoVik.CONSTANTS[24];
        ENRAGED_ATTACK_TICKS = LannoVik.CONSTANTS[7];
        NORMAL_ATTACK_TICKS = LannoVik.CONSTANTS[8];
        INITIAL_HEALTH = LannoVik.CONSTANTS[3];
        RANGED_GRAPHIC_ID = LannoVik.CONSTANTS[23];
        POISON_ORB_ID = LannoVik.CONSTANTS[21];
        LIGHTNING_GRAPHIC_ID = LannoVik.CONSTANTS[9];
        // SPECIAL_INTERVAL is CONSTANTS[0], the same value that computeAttackStyle uses as its
        // modulus.
        SPECIAL_INTERVAL = LannoVik.CONSTANTS[0];
        SPECIAL_TIMER_STEP = LannoVik.CONSTANTS[5];
        STUN_DURATION = LannoVik.CONSTANTS[6];
    }
}
