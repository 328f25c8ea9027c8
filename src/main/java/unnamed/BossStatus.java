package unnamed;

/**
 * What the boss health bar shows: the last boss rendered sets it, and statusBarTime says for how
 * many more frames the bar stays up.
 */
public final class BossStatus {
    public static float healthScale;
    public static int statusBarTime;
    public static String bossName;
    public static boolean hasColorModifier;

    private BossStatus() {
    }

    /** Takes the boss's share of health left and its name, and shows the bar for 100 frames. */
    public static void refresh(LivingEntity boss, boolean colorModifier) {
        healthScale = boss.getHealth() / boss.getMaxHealth();
        statusBarTime = 100;
        bossName = boss.getDisplayName().getFormattedText();
        hasColorModifier = colorModifier;
    }
}
