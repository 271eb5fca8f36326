package lannovik;

class HydraAttackSwitchMap {
    private static int[] switchValues;
    static final int[] $SwitchMap$lannovik$HydraPhase;

    static {
        initSwitchValues();
        $SwitchMap$lannovik$HydraPhase = new int[HydraPhase.values().length];
        try {
            $SwitchMap$lannovik$HydraPhase[HydraPhase.POISON.ordinal()] = switchValues[0];
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        try {
            $SwitchMap$lannovik$HydraPhase[HydraPhase.LIGHTNING.ordinal()] = switchValues[1];
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        try {
            $SwitchMap$lannovik$HydraPhase[HydraPhase.FLAME.ordinal()] = switchValues[2];
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        try {
            $SwitchMap$lannovik$HydraPhase[HydraPhase.ENRAGED.ordinal()] = switchValues[3];
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
    }

    private static void initSwitchValues() {
        switchValues = new int[4];
        switchValues[0] = " ".length();
        switchValues[1] = "  ".length();
        switchValues[2] = "   ".length();
        switchValues[3] = 4;
    }
}
