package global;

/**
 * Settings of the log upload: its API lies on the same server as the rest (Urls.ROOT_URL); the
 * callers append the whole path, "/api/mobile/logs/".
 */
public class Config {
    public static final String BASE_URL_API = Urls.ROOT_URL;
}
