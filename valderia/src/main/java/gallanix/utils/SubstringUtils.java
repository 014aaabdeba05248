package gallanix.utils;

/**
 * Pieces of a string around separators; a missing separator gives "" (or the whole string for
 * substringBefore).
 */
public class SubstringUtils {

    public static String substringAfter(String str, String separator) {
        if (str == null || separator == null) {
            return "";
        }
        int pos = str.indexOf(separator);
        return pos < 0 ? "" : str.substring(pos + separator.length());
    }

    public static String substringBefore(String str, String separator) {
        if (str == null || separator == null) {
            return str;
        }
        int pos = str.indexOf(separator);
        return pos < 0 ? str : str.substring(0, pos);
    }

    /** The text between the first open and the next close after it; "" when either is missing. */
    public static String substringBetween(String str, String open, String close) {
        if (str == null || open == null || close == null) {
            return "";
        }
        int start = str.indexOf(open);
        if (start < 0) {
            return "";
        }
        start += open.length();
        int end = str.indexOf(close, start);
        return end < 0 ? "" : str.substring(start, end);
    }
}
