/*
 * Plain holder for a status code, URL and message; of() fills all three in one call.
 */
package app.oral.eval;

public class ApiResult {
    public int code = 0;
    public String url;
    public String message;
    
    public static ApiResult of(int code, String url, String message) {
        ApiResult result = new ApiResult();
        result.code = code;
        result.url = url;
        result.message = message;
        return result;
    }
}
