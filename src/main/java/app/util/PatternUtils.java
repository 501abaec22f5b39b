/*
 * Provides a null-or-empty string check and a default index constant, and compiles two regexes at
 * class load.
 */
package app.util;

import java.util.regex.Pattern;

public final class PatternUtils {
    public static final int DEFAULT_INDEX = 0;

    static {
        Pattern.compile("\\d+");
        Pattern.compile("^[.0-9a-zA-Z_-]{1,}$");
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
