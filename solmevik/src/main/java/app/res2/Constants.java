/*
 * Holds one shared integer, set once when the class initializes.
 */
package app.res2;

public class Constants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 17;
    }
}
