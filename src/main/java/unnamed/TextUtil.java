/*
 * Static helpers that format tick counts as minutes:seconds, strip section-sign formatting codes
 * and test for empty strings.
 */
package unnamed;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class TextUtil {

    /**
     * Matches a section sign and one code character, case-insensitively.
     */
    private static final Pattern colorCodePattern = Pattern.compile("(?i)\\u00A7[0-9A-FK-OR]");

    public static String formatTime(int ticks) {
        // 20 ticks per second: 1450 ticks gives 72 s, shown "1:12"; 180 ticks gives "0:09".
        int seconds = ticks / 20;
        int minutes = seconds / 60;
        seconds %= 60;

        return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
    }

    public static String stripColorCodes(String s) {
        return colorCodePattern.matcher(s).replaceAll("");
    }

    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }


}
