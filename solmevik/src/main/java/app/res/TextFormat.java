package app.res;

/**
 * Text shown for a user's name on the battle score cards.
 */
public final class TextFormat {

    private TextFormat() {
    }

    /** The name as it is, or an empty text when there is none. */
    public static String format(String name) {
        return name == null ? "" : name;
    }
}
