/*
 * Process-wide singleton that holds a session token, plus pool-size constants derived from the
 * processor count at class load.
 */
package app.oral.eval;

public class AppSession {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the core size is 5 and the maximum size is 9.
     */
    public static final int corePoolSize = cpuCount + 1;
    public static final int maximumPoolSize = (cpuCount * 2) + 1;
    
    public static AppSession instance = new AppSession();
    
    public static AppSession getInstance() {
        return instance;
    }
    
    public String token;
    
    public String getToken() {
        return this.token;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
}
