package com.solmevik.lorrovio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.StudyPlanApi
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.model.my.CMSShareBean
import com.solmevik.commonbusiness.model.studyroom.ShareSchoolCircleBean
import com.solmevik.lorrovio.model.PostFillStudyPlanBean
import com.solmevik.lorrovio.model.ResultMsgBean
import com.solmevik.lorrovio.model.StudyActivityBean
import okhttp3.RequestBody

/** A study plan's detail, loaded by the plan's id, its check-in reminder, its share address and its posts (dynamics). */
class LorroVioViewModel : BaseViewModel() {

    val studyPlanDetail = MutableLiveData<StudyPlanDetailBean>()
    val checkinRemindResult = MutableLiveData<HttpResponse<Any>>()
    val studyActivityData = MutableLiveData<StudyActivityBean>()
    val searchActivityData = MutableLiveData<StudyActivityBean>()
    val likeResultData = MutableLiveData<PostFillStudyPlanBean>()
    val publishStateData = MutableLiveData<PostFillStudyPlanBean>()
    val deleteResultData = MutableLiveData<ResultMsgBean>()
    val shareSchoolCircleData = MutableLiveData<ShareSchoolCircleBean>()
    val dynamicDetail = MutableLiveData<StudyDynamic>()
    val deleteCommentResult = MutableLiveData<PostFillStudyPlanBean>()
    val stopCommentResult = MutableLiveData<PostFillStudyPlanBean>()

    fun loadStudyPlanDetail(id: String) {
        launchRequest {
            studyPlanDetail.postValue(StudyPlanApi.getStudyPlanService().getNewStudyPlanDetail(id).await())
        }
    }

    /** Turns the plan's check-in reminder on or off (JSON body: studyplan_id, is_active). */
    fun updateCheckinRemind(body: RequestBody) {
        launchRequest {
            checkinRemindResult.postValue(StudyPlanApi.getStudyPlanService().postSubscribeCheckinRemind(body).await())
        }
    }

    /** The share address and invitation of a resource (JSON body: source_type, source_id). */
    fun getShareInfo(body: RequestBody): LiveData<HttpResponse<CMSShareBean>?> {
        val shareInfo = MutableLiveData<HttpResponse<CMSShareBean>?>()
        launchRequest {
            shareInfo.postValue(HttpService.commonApi.getCMSShareData(body))
        }
        return shareInfo
    }

    /** The user's own posts of a plan, a page of limit from offset. */
    fun loadMyDynamics(planId: String, limit: Int, offset: Int) {
        launchRequest { studyActivityData.postValue(StudyPlanApi.getStudyPlanService().getMyActivityPage(planId, limit, offset).await()) }
    }

    /** The posts of everyone in a plan, a page of limit from offset. */
    fun loadOtherDynamics(planId: String, limit: Int, offset: Int) {
        launchRequest { studyActivityData.postValue(StudyPlanApi.getStudyPlanService().getActivityDetail(planId, limit, offset).await()) }
    }

    fun searchMyDynamics(planId: String, params: HashMap<String, String>) {
        launchRequest { searchActivityData.postValue(StudyPlanApi.getStudyPlanService().getMyActivity(planId, params).await()) }
    }

    fun searchOtherDynamics(planId: String, params: HashMap<String, String>) {
        launchRequest { searchActivityData.postValue(StudyPlanApi.getStudyPlanService().getActivityDetailWithParams(planId, params).await()) }
    }

    fun postLike(body: RequestBody) {
        launchRequest { likeResultData.postValue(StudyPlanApi.getStudyPlanService().postLike(body).await()) }
    }

    /** Stops or shows a post (JSON body: plan_id, activity_id). */
    fun postPublishState(body: RequestBody) {
        launchRequest { publishStateData.postValue(StudyPlanApi.getStudyPlanService().postChangeActivity(body).await()) }
    }

    fun deleteDynamic(id: String) {
        launchRequest { deleteResultData.postValue(StudyPlanApi.getStudyPlanService().deleteActivity(id).await()) }
    }

    /** Shares a post to the school circle (JSON body: resource_type, resource_id, other_data). */
    fun postShare(body: RequestBody) {
        launchRequest { shareSchoolCircleData.postValue(StudyPlanApi.getStudyPlanService().postSchoolShare(body).await()) }
    }

    /** A post shown above its comments. */
    fun loadDynamicDetail(id: String) {
        launchRequest { dynamicDetail.postValue(StudyPlanApi.getStudyPlanService().getCommentActivityDetail(id).await()) }
    }

    fun deleteComment(id: String) {
        launchRequest { deleteCommentResult.postValue(StudyPlanApi.getStudyPlanService().deleteComment(id).await()) }
    }

    /** Stops or shows a comment (JSON body: comment_id). */
    fun stopComment(body: RequestBody) {
        launchRequest { stopCommentResult.postValue(StudyPlanApi.getStudyPlanService().postChangeComment(body).await()) }
    }
}
