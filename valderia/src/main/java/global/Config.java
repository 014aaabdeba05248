package global;

/**
 * Settings of the log upload: its API lies on the same server as the rest (Urls.BASE_URL).
 */
public class Config {
    public static final String BASE_URL_API = Urls.BASE_URL;
}
