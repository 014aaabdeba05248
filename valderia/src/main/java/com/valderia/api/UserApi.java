/*
 * Declares the HTTP endpoints Retrofit turns into calls through HttpRetrofit's client, so each of
 * these requests also gets that client's Authorization, ts and mark headers. All methods except
 * videoPlayHeat return RxJava Observables created by the RxJava2 call adapter, and a request
 * starts only when one is subscribed. videoPlayHeat returns a Call that the caller must enqueue or
 * execute itself. The JSON POSTs take a prebuilt RequestBody and declare Content-Type and Accept
 * through @Headers, while postResourceShield sends form-encoded fields.
 */
package com.valderia.api;

import com.valderia.base.ScoreRule;
import com.valderia.bean.BasicTitleUrlBean;
import com.valderia.bean.CommentList;
import com.valderia.bean.EnrollBean;
import com.valderia.bean.JoinStudyState;
import com.valderia.bean.PostCourseProcessBean;
import com.valderia.bean.ResourceStatusBean;
import com.valderia.bean.ResultMsgBean;
import com.valderia.bean.StudyRoomCourseBean;
import com.net.response.HttpResponse;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.StudyDynamic;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * 获取最近学习
     * @return
     */
    @GET("/api/mobile/course/user/enroll/list/")
    Observable<StudyRoomCourseBean> getStudyRoomCourse(@Query("type") String type, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * 上报视频 心跳
     * @return
     */
    @GET("stats/heartbeat")
    Call<ResponseBody> videoPlayHeat(@Query("i") String i, @Query("et") String et, @Query("p") String p, @Query("cp") String cp, @Query("fp") String fp, @Query("tp") String tp, @Query("sp") String sp,
                                     @Query("ts") String ts, @Query("u") String u, @Query("c") String c, @Query("v") String v, @Query("cc") String cc, @Query("d") String d, @Query("pg") String pg, @Query("sq") String sq);


    /**
     * 上报课程进度
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/api/mobile/course/process/set/")
    Observable<PostCourseProcessBean> postCourseProcess(@Body RequestBody requestBody);

    /**
     * 提交考试状态
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/api/mobile/course/score/set/")
    Observable<PostCourseProcessBean> postCourseScore(@Body RequestBody requestBody);

    /**
     * 获取资源点击状态
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/api/mobile/studyplan/resource/checkin/")
    Observable<ResultMsgBean> postResourceClickStatus(@Body RequestBody requestBody);

    /**
     * 获取音乐状态详情
     * @param itemId
     * @return
     */
    @GET("/api/mobile/audio/click/detail/{id}/")
    Observable<MusicBean> getMusicData(@Path("id") String itemId);


    /**
     * 屏蔽接口
     * @param type 内容类型
     * @param pk 内容ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/web/ximalaya/shield/")
    Observable<HttpResponse> postResourceShield(@Field("type") String type,
                                          @Field("pk") String pk);

    /**
     * 获取标题url链接
     * @param basic_url
     * @return
     */
    @GET("/api/web/chaoxing/detail/")
    Observable<HttpResponse<BasicTitleUrlBean>>
    getBasicTitleUrl(@Query("basic_url") String basic_url);

    /**
     * 获取评论列表
     * @param id 活动ID
     * @param limit 限制条数
     * @param offset 偏移量
     * @return
     */
    @GET("/api/mobile/studyplan/comment/{id}/")
    Observable<CommentList>
    getCommentList(@Path("id") String id,
                   @Query("limit") String limit, @Query("offset") String offset);

    /**
     * 活动详情
     * @param id
     * @return
     */
    @GET("/api/mobile/studyplan/comment/activity/detail/{id}/")
    Observable<StudyDynamic>
    getCommentDynamic(@Path("id") String id);

    /**
     * 具体资源状态音乐
     * @param billId
     * @return
     */
    @GET("/api/mobile/studyplan/audio/info/{id}/")
    Observable<ResourceStatusBean>
    getResourceStatus(@Path("id") String billId);
    /**
     * 音乐收藏
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/api/web/resource_enroll/")
    Observable<HttpResponse<EnrollBean>> postResourceEnroll(@Body RequestBody
                                                                    requestBody);

    /**
     * 学习计划状态比较
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/api/web/resource_show/")
    Observable<HttpResponse<JoinStudyState>> getJoinStudyPlanState(@Body RequestBody requestBody);

    /**
     * 计分规则
     * @return
     */
    @GET("/api/mobile/user/score/rule/")
    Observable<ScoreRule> getScoreRule();



}
