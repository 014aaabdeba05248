package app.version;

/** The date forms that DateUtils writes and recognises. */
public enum DateFormat {
    YYYY_MM_DD_EN("yyyy-MM-dd"),
    YYYY_MM_DD_CN("yyyy年MM月dd日"),
    YYYY_MM_DD_SPOT("yyyy.MM.dd");

    private final String pattern;

    DateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String pattern() {
        return pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
