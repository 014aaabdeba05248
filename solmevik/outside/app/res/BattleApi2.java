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

import rx.Observable2;

import okhttp3.RequestBody;

import http.Body;
import http.Get;
import http.Headers;
import http.Path;
import http.Post;
import http.Query;

/**
 * Each method describes one HTTP call, and each returns an Observable2 of HttpResponse. Seven POST
 * methods share the play endpoint and differ only in the response type they decode, so the request
 * body has to carry whatever selects the server's reply.
 */
public interface BattleApi2 {
    /**
     * The raw HttpResponse gives callers no typed payload to read back.
     */
    @Post("api/mobile/bs/battle/season/enroll/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse> enrollSeason(@Body RequestBody requestBody);

    /**
     * The same play endpoint is used again below. A body built for one of these methods will not
     * fit the response type of another.
     */
    @Post("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse<GameStatusBean>> getGameStatus(@Body RequestBody requestBody);

    /**
     * This path starts with a slash, like the history-rank path. The other paths do not.
     */
    @Get("/api/mobile/bs/battle/competition/detail/")
    Observable2<HttpResponse<CompetitionDetails>> getCompetitionDetails(@Query("competition_id") String competitionId, @Query("limit") int limit, @Query("offset") int offset);

    @Post("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse<GameViewAnswer>> viewAnswer(@Body RequestBody requestBody);

    /**
     * The payload is decoded as a plain Object, so callers get no typed fields.
     */
    @Post("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse<Object>> postPlayAction(@Body RequestBody requestBody);

    @Post("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse<GameFindResponse>> findGame(@Body RequestBody requestBody);

    @Get("/api/mobile/bs/battle/season/rank/history/")
    Observable2<HttpResponse<CompetitionHistoryRank>> getSeasonRankHistory(@Query("competition_id") String competitionId, @Query("limit") int limit, @Query("offset") int offset);

    @Get("api/mobile/bs/battle/competition/")
    Observable2<HttpResponse<GameMainBean>> getCompetitions(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * Offset comes before limit here, while the other paged calls take limit first. Callers
     * passing positional ints must keep this order.
     */
    @Get("api/mobile/bs/battle/season/rank/detail/")
    Observable2<HttpResponse<GameRankResponse>> getSeasonRankDetail(@Query("season_id") String seasonId, @Query("offset") int offset, @Query("limit") int limit);

    @Post("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse<GameViewAnswer>> getGameAnswer(@Body RequestBody requestBody);

    @Get("api/mobile/bs/battle/notice/")
    Observable2<HttpResponse<GameNoticeBean>> getNotices();

    @Get("api/mobile/bs/battle/competition/{id}/")
    Observable2<HttpResponse<CompetitionManageData>> getCompetition(@Path("id") String id);

    @Get("api/mobile/bs/battle/notice/{id}/")
    Observable2<HttpResponse<AnnouncementManageData>> getNotice(@Path("id") String id);

    @Post("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse<GameResultResponse>> getGameResult(@Body RequestBody requestBody);

    @Post("api/mobile/bs/battle/play/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable2<HttpResponse<GameReviewQuestions>> getGameReview(@Body RequestBody requestBody);

    @Get("api/mobile/bs/battle/user/exp/")
    Observable2<HttpResponse<BattleExp>> getUserExp();
}
