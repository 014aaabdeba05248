/*
 * Wraps the remote calls behind the personal-area screens: feedback threads, user profiles and
 * shared resources, follows, certificate questions, check-in, daily reading and excerpt cards.
 * Nearly every method creates a service proxy from a Retrofit instance, calls one endpoint, awaits
 * it inside the base class's request block, and hands the parsed bean to the caller. The card
 * methods use the getEQRetrofit instance instead. Image upload reuses the shared
 * HttpService.commonApi, and the daily read is exposed as a Flow rather than through request. The
 * class declares no fields, so its methods can be called in any order.
 */
package com.solmevik.my.repository

import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseRepository
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.commonbusiness.model.my.ResponseStatusBean
import com.solmevik.commonbusiness.model.my.UploadFileBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.my.model.BookExcerptDetailBean
import com.solmevik.my.model.CertificateBean
import com.solmevik.my.model.CheckInDataBean
import com.solmevik.my.model.ComeonOtherResponse
import com.solmevik.my.model.FeedBackBean
import com.solmevik.my.model.FeedBackListBean
import com.solmevik.my.model.FeedBean
import com.solmevik.my.model.FeedListBean
import com.solmevik.my.model.LearingListBean
import com.solmevik.my.model.QuestionListBean
import com.solmevik.my.model.QuestionMoreBean
import com.solmevik.my.model.ReadBean
import com.solmevik.my.model.SchoolCircleBean
import com.solmevik.my.model.SchoolSourceBean
import com.solmevik.my.model.SendFeedMsgBean
import com.solmevik.my.model.UserFollowBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.MyApiService
import okhttp3.RequestBody

/**
 * Each method builds a fresh proxy with create, so this class keeps no service object between
 * calls.
 */
class MyModelRepository : BaseRepository() {

    //获取反馈详情
    suspend fun getFeedBackList(feedId: String): FeedBackListBean =
        request { ApiService.getRetrofit().create(MyApiService::class.java).getFeedbackTalkList(feedId).await() }

    //获取反馈类型
    suspend fun getFeedType(): FeedBackBean =
        request { ApiService.getRetrofit().create(MyApiService::class.java).getFeedbackTypes().await() }

    //发送留言
    suspend fun sendFeedMsg(
        id: String,
        content: String,
        reply_id: String,
        img_attachment: String
    ): SendFeedMsgBean =
        request {
            // The four strings are forwarded in order, and blank values are not checked here.
            ApiService.getRetrofit().create(MyApiService::class.java)
                .sendFeedMessage(id, content, reply_id, img_attachment).await()
        }

    //获取完整用户信息
    suspend fun getUserSchoolCircle(userId: String): SchoolCircleBean =
        request {
            // Returns the whole profile response, while getUserShareSchoolCircle below calls the
            // same getUserInfo endpoint and keeps only one field.
            ApiService.getRetrofit().create(MyApiService::class.java).getUserInfo(userId).await()
        }

    //获取用户流动列表
    suspend fun getFeedList(map: Map<String, String>): FeedListBean =
        request {
            // The query map is passed on untouched, so its paging and filter keys are whatever the
            // caller put in it.
            ApiService.getRetrofit().create(MyApiService::class.java).getFeedList(map).await()
        }

    //获取用户分享学习资料
    suspend fun getUserShareSchoolCircle(userId: String): ArrayList<SchoolSourceBean> =
        request {
            // The !! raises NullPointerException inside the request block when the response has no
            // share_list, rather than returning an empty list.
            ApiService.getRetrofit().create(MyApiService::class.java).getUserInfo(userId).await().share_list!!
        }

    //删除分享的学习资源
    suspend fun delSchoolResource(body: RequestBody): ParserStatusBean =
        request {
            // The body is built by the caller and is neither read nor checked here, as in the
            // other RequestBody methods.
            ApiService.getRetrofit().create(MyApiService::class.java).deleteShare(body).await()
        }

    //点赞学习资源
    suspend fun postLikeSchoolResource(body: RequestBody): ParserStatusBean =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).likeSchoolCircle(body).await()
        }

    //对用户主页点赞或踩
    suspend fun postUserLikeAndDis(body: RequestBody): ParserStatusBean =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).likeUserHome(body).await()
        }

    //获取用户证书问题列表
    suspend fun getQuestionList(): List<QuestionListBean> =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).getQuestionList().await()
        }

    //获取更多问题
    suspend fun getQuestionListMore(map: Map<String, String>): QuestionMoreBean =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).getMoreQuestions(map).await()
        }

    //申请证书
    suspend fun applyMoocCertificate(body: RequestBody): HttpResponse<Any> =
        request {
            // Applying goes to the endpoint named downloadCertificate and returns the raw
            // HttpResponse<Any>, leaving the caller to read its status.
            ApiService.getRetrofit().create(MyApiService::class.java).downloadCertificate(body).await()
        }

    //提交反馈
    suspend fun postFeedback(body: RequestBody): FeedBean =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).postFeedback(body).await()
        }

    //获取用户关注或粉丝列表
    suspend fun getFollowFansList(
        type: Int,
        userId: String,
        limit: Int,
        offset: Int
    ): UserFollowBean =
        request {
            // A type of 0 selects getBeFollowerList, and every other value, such as 1 or -1,
            // selects getFollowerList. Limit and offset pass unchanged to either one, so limit 20
            // with offset 40 asks for the third page of twenty.
            if (type == 0) ApiService.getRetrofit().create(MyApiService::class.java).getBeFollowerList(
                userId,
                limit,
                offset
            ).await() else ApiService.getRetrofit().create(MyApiService::class.java).getFollowerList(
                userId,
                limit,
                offset
            ).await()
        }

    //关注用户
    suspend fun postFollowUser(body: RequestBody): ParserStatusBean =
        request {
            // Following posts through the CommonApi interface on the same Retrofit instance, not
            // through MyApiService.
            ApiService.getRetrofit().create(CommonApi::class.java).postFollowUser(body).await()
        }

    //获取我展示的文件夹列表
    suspend fun getLearningList(
        userId: String,
        limit: Int,
        offset: Int
    ): HttpResponse<ArrayList<LearingListBean>> =
        request {
            // The response's data field is asserted non-null and is itself returned as the
            // HttpResponse, so a missing data field throws inside request.
            ApiService.getRetrofit().create(MyApiService::class.java).getMyShowFolder(userId, limit, offset).await().data!!
        }

    //上传图片
    suspend fun postImageFile(body: RequestBody): HttpResponse<UploadFileBean> =
        request {
            // The upload goes through the shared HttpService.commonApi instead of a proxy created
            // here.
            HttpService.commonApi.postImageFile(body).await()
        }

    //上传用户头像
    suspend fun postUserHead(body: RequestBody): HttpResponse<UploadFileBean> =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).uploadAvatar(body).await()
        }

    //更新用户基本信息
    suspend fun postUserInfo(body: RequestBody): HttpResponse<Any> =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).updateStudentInfo(body).await()
        }

    //获取用户证书列表
    suspend fun getCertificateData(limit: Int, offset: Int): CertificateBean =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).getCertificates(limit, offset).await()
        }

    //获取签到数据
    suspend fun getCheckInData(): CheckInDataBean =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).getCheckinData().await()
        }

    //获取签到成员
    suspend fun getCheckInMember(): ComeonOtherResponse =
        request {
            ApiService.getRetrofit().create(MyApiService::class.java).getCheckinCheer().await()
        }

    //进行签到
    suspend fun postCheckInData(): CheckInDataBean =
        request {
            // Unlike its neighbours, the postCheckin result is returned without await.
            ApiService.getRetrofit().create(MyApiService::class.java).postCheckin()
        }

    //获取每日一读
    suspend fun getSingleRead(date: String): Flow<ReadBean> {
        // The flow is cold, so nothing is sent when getSingleRead is called, and each collection
        // makes a new getDailyRead call.
        return flow {
            // There is no request wrapper and no await here, so the !! on data throws a
            // NullPointerException to the collector when the body lacks data.
            val data = ApiService.getRetrofit().create(MyApiService::class.java).getDailyRead(date).data!!
            // One value is emitted per collection, and then the flow completes.
            emit(data)
        }
    }

    //获取书摘详情
    suspend fun getBookExcerptDetail(id: Int): BookExcerptDetailBean =
        request {
            // Excerpt cards come from the getEQRetrofit instance, and only the response's data
            // part is returned, asserted non-null.
            ApiService.getEQRetrofit().create(MyApiService::class.java).getCardDetail(id).await().data!!
        }

    //摘录收藏
    suspend fun getCardCollection(id: Int, tag: Int): ResponseStatusBean =
        request {
            // The id and tag pass through unchanged, with CommonApi created from the getEQRetrofit
            // instance.
            ApiService.getEQRetrofit().create(CommonApi::class.java).getCardCollection(id, tag).await()
        }

    //摘录点赞
    suspend fun getCardSupport(id: Int, tag: Int): ResponseStatusBean =
        request {
            // Uses the same instance and argument pattern as getCardCollection, but calls
            // getCardSupport.
            ApiService.getEQRetrofit().create(CommonApi::class.java).getCardSupport(id, tag).await()
        }
}
