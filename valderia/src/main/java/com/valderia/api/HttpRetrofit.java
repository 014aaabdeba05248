/*
 * Builds the single Retrofit instance that the app's API calls go through, and stamps each request
 * that reaches the network with identity and signing headers. getRetrofit lazily creates an OkHttp
 * client. The client's network interceptor reads the stored user, sets the shared TOKEN, and adds
 * Authorization, ts and mark headers; getPubHeaderParamete produces ts and mark from the current
 * time. isLogin decides whether the stored token is used. It checks the in-memory access token
 * before the flag saved in SharedPreferences. Request and response body logging is turned on only
 * when the app is built debuggable.
 */
package com.valderia.api;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import com.valderia.base.BaseApplication;
import com.valderia.util.UserUtils;
import com.net.util.MyHttpLoggingInterceptor;
import com.peldavan.net.bean.SPUserUtils;
import com.peldavan.net.bean.UserBean;

import global.Urls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xutils.common.util.MD5;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import gallanix.utils.TimeUtils;

public class HttpRetrofit {

    private static final String TAG = HttpRetrofit.class.getSimpleName() + "OKHTTP";

    private static final String baseUrl = Urls.ROOT_URL + "/";

    private static Retrofit retrofit;
    /**
     * Holds the Authorization value the interceptor writes on each request: either "JWT " plus the
     * stored token, or an empty string. It is static, so every request through the client reads
     * and overwrites the same value.
     */
    private static String TOKEN = "";
    public static MyHttpLoggingInterceptor myHttpLoggingInterceptor;
    /**
     * Creates the Retrofit instance on the first call and returns the same one afterwards, so
     * interceptors, timeouts and converters are fixed at that moment; isDebuggable, for example,
     * is read only once here for the logging level.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            final Authenticator authenticator = new Authenticator() {
                @Override
                public Request authenticate(Route route, Response response) throws IOException {
                    if (responseCount(response) >= 2) {
                        return null;
                    } else {
                        return response.request().newBuilder()
                                .header("Authorization", TOKEN)
                                .build();
                    }
                }
            };

            myHttpLoggingInterceptor = new MyHttpLoggingInterceptor();
            // Registered below as a network interceptor, so it runs for each request that reaches
            // the network, including follow-ups after redirects. It runs after the
            // application-level logging interceptor has already printed the request.
            final Interceptor interceptor
                    = new Interceptor() {
                @Override
                public Response intercept(final Chain chain) throws IOException {

                    //拿到request,利用Request对象新的Builder重新构建一下
                    final Request request = chain.request();
                    Request build;

                    UserBean userBean = new SPUserUtils(BaseApplication.mContext).getUserInfo();
                    // A token is sent only when the stored user has a non-empty token and isLogin
                    // also returns true. Otherwise Authorization is set to an empty value rather
                    // than left out, because header() below is called unconditionally.
                    if (!userBean.getToken().equals("") && isLogin()) {
                        TOKEN = "JWT " + userBean.getToken();
                    } else {
                        TOKEN = "";
                    }
                    // Index 0 is the millisecond timestamp and index 1 is the mark computed from
                    // that same timestamp, so the ts and mark headers always belong together.
                    List<Object> obj_list = getPubHeaderParamete();
                    // header() replaces any value already on the request, so an Authorization set
                    // by a caller is overwritten here; User-Agent is removed first so only
                    // "android" remains.
                    build = request.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", "android")
                            .header("Authorization", TOKEN)
                            .header("ts", String.valueOf(obj_list.get(0)))
                            .header("mark",String.valueOf(obj_list.get(1)))
                            .header("X-BULK-OPERATION", "true")
                            .build();

                    //发送新的请求
                    Response proceed = chain.proceed(build);
                    // The application-level logger ran before these headers were added, so in
                    // debug builds the final headers are logged here; the public field is
                    // recreated if it has been set to null.
                    if (isDebuggable()) {
                        if (myHttpLoggingInterceptor != null) {
                            myHttpLoggingInterceptor.logInterceptorHeaders(build);
                        } else {
                            myHttpLoggingInterceptor = new MyHttpLoggingInterceptor();
                            myHttpLoggingInterceptor.logInterceptorHeaders(build);
                        }
                    }

                    return proceed.newBuilder().build();
                }
            };

            final MyHttpLoggingInterceptor httpLoggingInterceptor = new MyHttpLoggingInterceptor();
             httpLoggingInterceptor.setLevel(MyHttpLoggingInterceptor.Level.BODY);

            // OkHttp retries failed connections, connects time out after 22 seconds and reads
            // after 33. Body logging is BODY in debuggable builds and NONE otherwise.
            final OkHttpClient build_client
                    = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .connectTimeout(22, TimeUnit.SECONDS)
                    .readTimeout(33, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(isDebuggable()
                            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                    .addNetworkInterceptor(interceptor)
                    .build();

            // Gson converts response bodies, and RxJava2CallAdapterFactory lets service methods
            // return Observable. baseUrl ends with a slash, which Retrofit requires for a base
            // URL.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(build_client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return retrofit;
    }

    /**
     * Returns [ts, mark]: the current time in milliseconds and an 8-character signature. The time
     * is formatted as MM-dd-HH-mm-ss, and each field is used as an index into UserUtils.MARK_KEY
     * to pick one character. For example, at 03-15-09-07-42 the characters at indices 3, 15, 9, 7
     * and 42 are joined, the timestamp digits are appended, the MD5 is taken, and its last 8
     * characters are kept.
     */
    public static List<Object> getPubHeaderParamete() {
        List<Object> list = new ArrayList<>();
        long ts = System.currentTimeMillis();
        String currentTime = TimeUtils.getFormatTime(ts, "MM-dd-HH-mm-ss");
        String[] date_arr = currentTime.split("-");
        int month = Integer.valueOf(date_arr[0]);
        int day = Integer.valueOf(date_arr[1]);
        int hour = Integer.valueOf(date_arr[2]);
        int minute = Integer.valueOf(date_arr[3]);
        int second = Integer.valueOf(date_arr[4]);
        // substring(i, i + 1) takes the single character at index i. Minute and second can reach
        // 59, so MARK_KEY must be at least 60 characters long, or this throws
        // StringIndexOutOfBoundsException.
        String mk_str = UserUtils.MARK_KEY.substring(month, month + 1) +
                UserUtils.MARK_KEY.substring(day, day + 1) +
                UserUtils.MARK_KEY.substring(hour, hour + 1) +
                UserUtils.MARK_KEY.substring(minute, minute + 1) +
                UserUtils.MARK_KEY.substring(second, second + 1);

        String m_string = mk_str + ts;
        String mark = MD5.md5(m_string);
        mark = mark.substring(mark.length() - 8, mark.length());
        list.add(ts);
        list.add(mark);
        return list;
    }
    /**
     * 是否登陆
     */
    public static boolean isLogin() {
        // A non-empty in-memory access token counts as logged in, and an empty but non-null one
        // counts as logged out. Only when it is null does the result come from the login flag
        // saved in SharedPreferences.
        if (!TextUtils.isEmpty(BaseApplication.accessToken)) {
            return true;
        } else if (BaseApplication.accessToken != null) {
            return false;
        }
        return new SPUserUtils(BaseApplication.mContext).isLogin();//调用本地SharedPreferences
    }
    /**
     * Returns false while the application context is not set, so logging stays off in that case;
     * otherwise returns true only if the app carries FLAG_DEBUGGABLE.
     */
    private static boolean isDebuggable() {
        return BaseApplication.mContext != null
                && (BaseApplication.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }


    /**
     * 检测是否已经添加了header中的Authorization
     */
    private static boolean alreadyHasAuthorizationHeader(Request originalRequest) {
        String header = originalRequest.headers().toString();
        if (header.contains("Authorization")) {
            Log.w(TAG, "already add Auth header");
            return true;
        }
        return false;
    }

    /**
     * 检测header中是否带有无需认证的标记
     */
    private static boolean noNeedAuth(Request originalRequest) {
        String header = originalRequest.headers().toString();
        if (header.contains("NoNeedAuthFlag")) {
            Log.d("WW", "no need auth !");
            return true;
        }
        return false;
    }
}
