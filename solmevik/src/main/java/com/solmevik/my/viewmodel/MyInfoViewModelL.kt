/*
 * Holds one LiveData per user-profile request and fills it from MyModelRepository inside launch
 * blocks, for the learning circle, follow and like actions. The caller builds the follow request
 * body, while the like body is built here from its two arguments. Each result is posted, so
 * observers receive it on the main thread.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.my.model.SchoolCircleBean
import com.solmevik.my.repository.MyModelRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class MyInfoViewModelL : BaseViewModel()  {

    private val repository = MyModelRepository()
    //用户动态数据
    val summaryLiveData by lazy { MutableLiveData<ParserStatusBean>() }
    //用户关注数据
    val followStatusLiveData by lazy { MutableLiveData<ParserStatusBean>() }
    //检测当前用户是否关注 该用户
    val statusLiveData by lazy { MutableLiveData<ParserStatusBean>() }

    val schoolCircleLiveData by lazy { MutableLiveData<SchoolCircleBean>() }

    //点赞数据
    val likeStatusLiveData by lazy { MutableLiveData<ParserStatusBean>() }

    /**
     * 获取学习圈
     */
    fun getUserSchoolCircle(userId: String) {
        launch{
            // apply passes the repository result as this, so it is posted unchanged.
            repository.getUserSchoolCircle(userId).apply {
                schoolCircleLiveData.postValue(this)
            }
        }
    }

    fun postFollowUser(body: RequestBody) {
        launch{
            repository.postFollowUser(body).apply {
                followStatusLiveData.postValue(this)
            }
        }
    }

    /**
     * 点赞
     */
    fun postUserLikeAndDis(otherUserId: String, type: Int) {
        // type is sent as a string, so type 1 for user 42 gives {"other_user_id":"42","type":"1"}.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("other_user_id", otherUserId)
            jsonObject.put("type", type.toString())
        } catch (e: JSONException) {
            // On a JSON error the trace is printed and the request still goes out with whatever
            // fields were already added.
            e.printStackTrace()
        }

        val body =
            jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaType())

        launch {
            repository.postUserLikeAndDis(body).apply {
                likeStatusLiveData.postValue(this)
            }
        }
    }
}
