package lannovik;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hydra.SquireLannoVikConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Actor;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attacking hydra")
public class AttackHydraTask
    extends Task
{
    private final SquireLannoVikConfig config;
    private static String[] actionTexts;
    private static int[] constants;
    private final HydraHandler context;
    private final PlayerHandler delays;

    static {
        initConstants();
        initStrings();
    }

    @Inject
    public AttackHydraTask(HydraHandler context, PlayerHandler delays, SquireLannoVikConfig config) {
        this.context = context;
        this.delays = delays;
        this.config = config;
    }

    public boolean run() {
        if (isZero(this.config.attack() ? 1 : 0))
            return (constants[0] != 0);
        LannoVik hydra = this.context.getHydra();
        if (isNotNull(hydra) && !isZero(this.context.isInHydraRegion() ? 1 : 0)) {
            Actor hydraActor = hydra.getActor();
            if (isNull(hydra.getActor()))
                return (constants[0] != 0);
            if (isNotNull(Players.getLocal().getInteracting())) {
                return (constants[0] != 0);
            }
            if (isNonZero(hydra.isImmune() ? 1 : 0) && isNonZero(Players.getLocal().isMoving() ? 1 : 0))
                return (constants[0] != 0);
            hydraActor.interact(actionTexts[constants[0]]);
            sleep(Math.min(this.delays.getAttackSpeed() - constants[1], constants[2]));
            return (constants[1] != 0);
        }
        return (constants[0] != 0);
    }

    private static boolean isNull(Object object) {
        return (object == null);
    }

    private static void initStrings() {
        actionTexts = new String[constants[1]];
        actionTexts[constants[0]] = xorDecode("", "");
    }

    // Obfuscated integer constants: 0, 1 and 4.
    private static void initConstants() {
        constants = new int[3];
        constants[0] = (63 + 89 - 120 + 219 ^ 93 + 48 - 68 + 122)
                & (114 + 223 - 328 + 239 ^ 154 + 58 - 209 + 189 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 0x1f ^ 0x1b;
    }

    // Decodes Base64 data and XORs it with the repeating key.
    private static String xorDecode(String b64Data, String key) {
        b64Data = new String(Base64.getDecoder().decode(b64Data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] dataChars = b64Data.toCharArray();
        int length = dataChars.length;
        for (int i = constants[0]; isLessThan(i, length); i += constants[1]) {
            char c = dataChars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex += constants[1];
        }
        return String.valueOf(result);
    }

    private static boolean isLessThan(int a, int b) {
        return (a < b);
    }

    private static boolean isNonZero(int var) {
        return (var != 0);
    }

    private static boolean isZero(int var) {
        return (var == 0);
    }

    private static boolean isNotNull(Object object) {
        return (object != null);
    }
}
