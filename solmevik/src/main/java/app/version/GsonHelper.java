/*
 * Wraps a Gson instance for JSON conversion and is reached through a lazily created singleton.
 */
package app.version;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json转换类
 */

public class GsonHelper {
    public static GsonHelper instance;
    /**
     * gson is static and reassigned by every constructor call, so constructing GsonHelper directly
     * replaces the instance that all helpers share.
     */
    public static Gson gson;

    /**
     * double checked locking
     */
    public static GsonHelper getInstance() {
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null) {
                    instance = new GsonHelper();
                }
            }
        }
        return instance;
    }

    public GsonHelper() {
        gson = new Gson();
    }

    /**
     * 解析来自JSON字符串的对象类型中的对象表示类型
     *
     * @param json json
     * @param type 类
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        // Casting to Type routes this call to the generic overload, which infers T from the
        // caller.
        return fromJson(json, (Type) type);
    }

    /**
     * 将对象转为JSON字符串
     *
     * @param o 对象
     */
    public String toJson(Object o) {
        return gson.toJson(o);
    }

}
