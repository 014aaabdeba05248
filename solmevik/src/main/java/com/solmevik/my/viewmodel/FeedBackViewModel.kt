/*
 * Loads and submits feedback data through MyModelRepository and exposes each result as its own
 * LiveData for the screen to observe. Each load or send method runs its repository call inside
 * launch and posts the outcome to one field, and the getters hand out those same MutableLiveData
 * instances. None of these methods returns a value directly, so callers must observe the matching
 * getter to receive the result of a call.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.my.UploadFileBean
import com.solmevik.my.model.FeedBackBean
import com.solmevik.my.model.FeedBackListBean
import com.solmevik.my.model.FeedBean
import com.solmevik.my.model.FeedUserBean
import com.solmevik.my.model.SendFeedMsgBean
import com.solmevik.my.repository.MyModelRepository
import java.util.ArrayList
import okhttp3.RequestBody

class FeedBackViewModel : BaseViewModel() {

    private val repository = MyModelRepository()

    /**
     * Each holder is created on first access, whether that comes from a getter or from the method
     * that posts into it. postValue is used because results arrive off the main thread, and if
     * several arrive before dispatch, observers see only the last.
     */
    private val feedUsers by lazy { MutableLiveData<ArrayList<FeedUserBean>>() }

    private val uploadResult by lazy { MutableLiveData<HttpResponse<UploadFileBean>>() }

    private val feedBackList by lazy { MutableLiveData<FeedBackListBean>() }

    private val sendResult by lazy { MutableLiveData<SendFeedMsgBean>() }

    private val feedBack by lazy { MutableLiveData<FeedBackBean>() }

    private val feed by lazy { MutableLiveData<FeedBean>() }

    @JvmName("feedBackListLiveData")
    fun getFeedBackList(): MutableLiveData<FeedBackListBean> {
        return feedBackList
    }

    fun loadFeedBackList(feedId: String?) {
        launch {
            // A null feedId is sent as an empty string rather than skipping the request.
            val data = repository.getFeedBackList(feedId.orEmpty())
            feedBackList.postValue(data)
        }

    }

    fun loadFeedType() {
        launch {
            val data = repository.getFeedType()
            // The feed types are posted into feedBack, the same holder returned by getFeedBack.
            feedBack.postValue(data)
        }
    }

    @JvmName("feedUsersLiveData")
    fun getFeedUsers(): MutableLiveData<ArrayList<FeedUserBean>> {
        return feedUsers
    }

    @JvmName("feedBackLiveData")
    fun getFeedBack(): MutableLiveData<FeedBackBean> {
        return feedBack
    }

    @JvmName("feedLiveData")
    fun getFeed(): MutableLiveData<FeedBean> {
        return feed
    }

    @JvmName("sendResultLiveData")
    fun getSendResult(): MutableLiveData<SendFeedMsgBean> {
        return sendResult
    }

    @JvmName("uploadResultLiveData")
    fun getUploadResult(): MutableLiveData<HttpResponse<UploadFileBean>> {
        return uploadResult
    }

    /** 反馈列表 */
    fun loadFeedList(map: MutableMap<String, String>) {
        launch {
            val response = repository.getFeedList(map)
            // Only the results list of the response is posted, not the whole response.
            feedUsers.postValue(response.results)
        }
    }

    /** 意见反馈 */
    fun postFeedback(body: RequestBody) {
        launch {
            val response = repository.postFeedback(body)
            feed.postValue(response)
        }
    }

    /** 上传图片 */
    fun postImageFile(body: RequestBody) {
        launch {
            val response = repository.postImageFile(body)
            // Unlike the other methods, this one posts the whole HttpResponse wrapper rather than
            // an unwrapped bean.
            uploadResult.postValue(response)
        }
    }

    /** 发送消息 */
    fun sendFeedMsg(
        id: String?,
        content: String,
        replyId: String?,
        imgAttachment: String
    ) {
        launch {
            // A null id and a null replyId are both sent as empty strings, while content and
            // imgAttachment are passed as given.
            val data = repository.sendFeedMsg(id.orEmpty(), content, replyId.orEmpty(), imgAttachment)
            sendResult.postValue(data)
        }

    }


}
