package app.res;

import com.solmevik.battle.model.AnnouncementManageData;
import com.solmevik.battle.model.BattleExp;
import com.solmevik.battle.model.CompetitionDetails;
import com.solmevik.battle.model.CompetitionHistoryRank;
import com.solmevik.battle.model.CompetitionManageData;
import com.solmevik.battle.model.GameFindResponse;
import com.solmevik.battle.model.GameMainBean;
import com.solmevik.battle.model.GameNoticeBean;
import com.solmevik.battle.model.GameRankResponse;
import com.solmevik.battle.model.GameResultResponse;
import com.solmevik.battle.model.GameReviewQuestions;
import com.solmevik.battle.model.GameStatusBean;
import com.solmevik.battle.model.GameViewAnswer;
import com.solmevik.commonbusiness.model.HttpResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method describes one HTTP call, and each returns an Observable of HttpResponse. Seven POST
 * methods share the play endpoint and differ only in the response type they decode, so the request
 * body has to carry whatever selects the server's reply.
 */
public interface BattleApi2 {
    /**
     * The raw HttpResponse gives callers no typed payload to read back.
     */
    @POST("api/mobile/bs/battle/season/enroll/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse> enrollSeason(@Body RequestBody requestBody);

    /**
     * The same play endpoint is used again below. A body built for one of these methods will not
     * fit the response type of another.
     */
    @POST("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse<GameStatusBean>> getGameStatus(@Body RequestBody requestBody);

    /**
     * This path starts with a slash, like the history-rank path. The other paths do not.
     */
    @GET("/api/mobile/bs/battle/competition/detail/")
    Observable<HttpResponse<CompetitionDetails>> getCompetitionDetails(@Query("competition_id") String competitionId, @Query("limit") int limit, @Query("offset") int offset);

    @POST("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse<GameViewAnswer>> viewAnswer(@Body RequestBody requestBody);

    /**
     * The payload is decoded as a plain Object, so callers get no typed fields.
     */
    @POST("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse<Object>> postPlayAction(@Body RequestBody requestBody);

    @POST("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse<GameFindResponse>> findGame(@Body RequestBody requestBody);

    @GET("/api/mobile/bs/battle/season/rank/history/")
    Observable<HttpResponse<CompetitionHistoryRank>> getSeasonRankHistory(@Query("competition_id") String competitionId, @Query("limit") int limit, @Query("offset") int offset);

    @GET("api/mobile/bs/battle/competition/")
    Observable<HttpResponse<GameMainBean>> getCompetitions(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * Offset comes before limit here, while the other paged calls take limit first. Callers
     * passing positional ints must keep this order.
     */
    @GET("api/mobile/bs/battle/season/rank/detail/")
    Observable<HttpResponse<GameRankResponse>> getSeasonRankDetail(@Query("season_id") String seasonId, @Query("offset") int offset, @Query("limit") int limit);

    @POST("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse<GameViewAnswer>> getGameAnswer(@Body RequestBody requestBody);

    @GET("api/mobile/bs/battle/notice/")
    Observable<HttpResponse<GameNoticeBean>> getNotices();

    @GET("api/mobile/bs/battle/competition/{id}/")
    Observable<HttpResponse<CompetitionManageData>> getCompetition(@Path("id") String id);

    @GET("api/mobile/bs/battle/notice/{id}/")
    Observable<HttpResponse<AnnouncementManageData>> getNotice(@Path("id") String id);

    @POST("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse<GameResultResponse>> getGameResult(@Body RequestBody requestBody);

    @POST("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<HttpResponse<GameReviewQuestions>> getGameReview(@Body RequestBody requestBody);

    @GET("api/mobile/bs/battle/user/exp/")
    Observable<HttpResponse<BattleExp>> getUserExp();
}
