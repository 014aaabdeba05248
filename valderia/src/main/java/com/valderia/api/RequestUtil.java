/*
 * Wraps the Retrofit-generated UserApi in a singleton so callers can start a request by passing an
 * observer. getInstance creates the RequestUtil instance and, like getUserApi, creates the shared
 * UserApi from HttpRetrofit's Retrofit if it does not exist yet. Each request method calls the
 * matching UserApi endpoint, applies RxUtils.applySchedulers() and subscribes the given observer.
 */
package com.valderia.api;

import com.valderia.bean.BasicTitleUrlBean;
import com.valderia.bean.ResourceStatusBean;
import com.valderia.observer.BaseObserver;
import com.net.response.HttpResponse;
import com.net.util.RxUtils;
import com.peldavan.net.bean.MusicBean;

public class RequestUtil {
    private static RequestUtil requestUtil;
    private static UserApi userApi;
    /**
     * Double-checked creation locked on UserApi.class. getInstance uses the same lock, so both
     * paths leave one shared proxy in the field.
     */
    public static UserApi getUserApi() {

        if (userApi == null) {
            synchronized (UserApi.class) {
                if (userApi == null) {
                    userApi = HttpRetrofit.getRetrofit().create(UserApi.class);
                }
            }
        }
        return userApi;
    }


    /**
     * The instance methods use the static userApi field directly, which is why it is created here
     * as well as in getUserApi.
     */
    public static RequestUtil getInstance() {

        if (requestUtil == null) {
            synchronized (RequestUtil.class) {
                if (requestUtil == null) {
                    requestUtil = new RequestUtil();
                }
            }
        }

        if (userApi == null) {
            synchronized (UserApi.class) {
                if (userApi == null) {
                    userApi = HttpRetrofit.getRetrofit().create(UserApi.class);
                }
            }
        }

        return requestUtil;
    }

    /**
     * safeSubscribe wraps the observer, so exceptions thrown from its callbacks are caught and
     * handled by RxJava instead of propagating up the stream.
     */
    public void getMusicData(String itemId, BaseObserver<MusicBean> o) {
        userApi.getMusicData(itemId)
                .compose(RxUtils.applySchedulers())
                .safeSubscribe(o);
    }

    /**
     * 屏蔽错误反馈
      * @param type
     * @param pk
     * @param baseObserver
     */
    public void postResourceShield(String type, String pk, BaseObserver<HttpResponse> baseObserver) {
        userApi.postResourceShield(type, pk)
                .compose(RxUtils.applySchedulers())
                .safeSubscribe(baseObserver);
    }

    /**
     * 获取请求链接的标题
     * @param basic_url
     * @param baseObserver
     */
    public void getBasicTitleUrl(String basic_url, BaseObserver<HttpResponse<BasicTitleUrlBean>> baseObserver) {
        userApi.getBasicTitleUrl(basic_url)
                .compose(RxUtils.applySchedulers())
                .safeSubscribe(baseObserver);
    }

    /**
     *
     * @param billNo 学习计划id
     * @param baseObserver
     */
    public void getResourceStatus(String billNo, BaseObserver<ResourceStatusBean> baseObserver) {
        // billNo is passed as the {id} path segment of the studyplan audio info endpoint.
        userApi.getResourceStatus(billNo)
                .compose(RxUtils.applySchedulers())
                .safeSubscribe(baseObserver);
    }

}
