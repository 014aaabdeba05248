/*
 * Hashes a string to a long: starting from a fixed seed, each char updates h = 31 * h + c,
 * wrapping silently on overflow.
 */
package app.util5;

public class HashUtils {
    public static long hash(String string) {
        int len = string.length();
        char val[] = string.toCharArray();
        long h = 98764321261L;
        for (int i = 0; i < len; i++) {
            h = 31 * h + val[i];
        }
        return h;
    }

}
