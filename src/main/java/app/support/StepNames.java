package app.support;

/** Names of the screen steps kept in adstate.AppState.state, for log lines. */
public final class StepNames {
    public static String describe(int step) {
        switch (step) {
            case 1: return "main";
            case 3: return "ad_show_warn";
            case 4: return "ad_clean_anim";
            case 5: return "ad_show_warp";
            case 6: return "ad_result_native";
            default: return "none(" + step + ")";
        }
    }
}
