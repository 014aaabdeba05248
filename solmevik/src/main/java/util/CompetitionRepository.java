package util;

import com.solmevik.commonbusiness.net.ApiService;

import app.res.BattleApi2;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The battle screens' access to the competition calls of BattleApi2, on the app's API host
 * (ApiService.BASE_URL). Its calls return RxJava 2 Observables, so it gets a Retrofit of its own
 * with the RxJava 2 call adapter, built again when the host setting changes.
 */
public class CompetitionRepository {
    private static String builtFor;
    private static BattleApi2 api;

    public static synchronized BattleApi2 getApi() {
        String url = ApiService.getBASE_URL();
        if (api == null || !url.equals(builtFor)) {
            api = ApiService.getRetrofit().newBuilder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(BattleApi2.class);
            builtFor = url;
        }
        return api;
    }
}
