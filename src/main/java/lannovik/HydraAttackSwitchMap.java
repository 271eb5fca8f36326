package lannovik;

class HydraAttackSwitchMap {
    private static int[] switchValues;
    static final int[] $SwitchMap$app$plugin$hydra$script$core$internal$task$combat$phase$loot$item$data$HydraPhase;

    static {
        initSwitchValues();
        $SwitchMap$app$plugin$hydra$script$core$internal$task$combat$phase$loot$item$data$HydraPhase = new int[HydraPhase.values().length];
        try {
            $SwitchMap$app$plugin$hydra$script$core$internal$task$combat$phase$loot$item$data$HydraPhase[HydraPhase.POISON.ordinal()] = switchValues[0];
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        try {
            $SwitchMap$app$plugin$hydra$script$core$internal$task$combat$phase$loot$item$data$HydraPhase[HydraPhase.LIGHTNING.ordinal()] = switchValues[1];
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        try {
            $SwitchMap$app$plugin$hydra$script$core$internal$task$combat$phase$loot$item$data$HydraPhase[HydraPhase.FLAME.ordinal()] = switchValues[2];
        } catch (NoSuchFieldError e) {
            // constant missing at runtime, leave unmapped
        }
        try {
            $SwitchMap$app$plugin$hydra$script$core$internal$task$combat$phase$loot$item$data$HydraPhase[HydraPhase.ENRAGED.ordinal()] = switchValues[3];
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
