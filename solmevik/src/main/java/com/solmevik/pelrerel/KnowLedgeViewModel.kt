/*
 * Fetches a micro-knowledge item's detail, statistics, recommendations, resources and tests, each
 * through launchRequestWithError, posting each response's data into its own LiveData and calling
 * the optional fail callback on error. It also builds a share poster: createShareBitmap starts
 * cover and avatar downloads on the IO dispatcher, requests share data, inflates a layout, draws a
 * QR code of the returned URL and emits the filled view. loadBitmap is the blocking download both
 * image jobs use, returning null instead of throwing.
 */
package com.solmevik.pelrerel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.TestVolume
import com.solmevik.commonbusiness.model.pelrerel.MicroKnowBean
import com.solmevik.pelrerel.model.KnowledgeResource
import com.solmevik.pelrerel.model.PelreRel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import capture.BitmapUtil
import me.devilsen.czxing.code.BarcodeWriter
import me.devilsen.czxing.util.BarCodeUtil
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.user.UserManager

class KnowLedgeViewModel : BaseViewModel() {

    /**
     * Both detail and statics hold PelreRel; statics receives the response of the statics request.
     */
    val detail = MutableLiveData<PelreRel>()
    val statics = MutableLiveData<PelreRel>()
    val resources = MutableLiveData<List<KnowledgeResource>>()
    val tests = MutableLiveData<List<TestVolume>>()
    val recommends = MutableLiveData<List<MicroKnowBean>>()

    //微点赞
    fun clickPrise(id: String, isLike: Int) {
        // The like response is not kept; isLike is passed through unchanged.
        launchRequest { PelreRelRepository.service().clickPrise(id, isLike) }
    }

    /**
     * Calls execute() synchronously on a new OkHttpClient, so it must run off the main thread, as
     * createShareBitmap does inside Dispatchers.IO. Any exception, such as an invalid URL or the
     * !! on a null decode in circular mode, yields null.
     */
    fun loadBitmap(url: String, isCircularBitmap: Boolean = false): Bitmap? {
        return try {
            val request: Request = Request.Builder()
                .url(url)
                .build()
            val call: Call = OkHttpClient().newCall(request)
            // use closes the response after decoding; decodeStream gives null for undecodable
            // data, and without the circular option that null is returned as is.
            var bitmap = call.execute().use { BitmapFactory.decodeStream(it.body?.byteStream()) }
            if (isCircularBitmap) {
                BitmapUtil.getCircleBitmap(bitmap!!)
            } else {
                bitmap
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 获取微知识分享海报
     */
    @SuppressLint("InflateParams")
    fun createShareBitmap(context: Context, knowLedge: PelreRel): Flow<View> {
        return flow {
            //先把用到的图片下载好
            val planPic = viewModelScope.async(Dispatchers.IO) {
                loadBitmap(knowLedge.pic) ?: BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.common_bg_cover_default, null
                )
            }
            //获取分享二维码
            val obj = JSONObject()
            obj.put("source_type", "6")
            obj.put("share_resource_type", 40)
            obj.put("source_id", knowLedge.id)
            val body = obj.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            // The !! throws when the response has no data, ending the flow with an exception for
            // the collector while the cover job already started in viewModelScope keeps running.
            val cmsShareBean = HttpService.getCommonApi().getCMSShareData(body).data!!
            val avatarPic = viewModelScope.async(Dispatchers.IO) {
                // With no user the URL is empty, Request.Builder rejects it, loadBitmap returns
                // null and the default head image is used.
                val url = UserManager.getUserInfo()?.avatar ?: ""
                loadBitmap(url, true) ?: BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.common_ic_user_head_default, null
                )
            }
            //布局填充
            val view = View.inflate(context, R.layout.knowledge_layout_share_invite, null)
            val shareWordsTv = view.findViewById<TextView>(R.id.intro)
            val planNameTv = view.findViewById<TextView>(R.id.plan_intro)
            val userNameTv = view.findViewById<TextView>(R.id.name)
            val qrCodeImg = view.findViewById<ImageView>(R.id.qr_img)
            val planPicImg = view.findViewById<ImageView>(R.id.img_plan)
            val connectPicImg = view.findViewById<ImageView>(R.id.iv_app_user_icon)
            // The QR side is 200dp in pixels, for example 600px on a density-3 screen.
            qrCodeImg.setImageBitmap(
                BarcodeWriter().write(
                    cmsShareBean.url,
                    BarCodeUtil.dp2px(context, 200f),
                    Color.BLACK
                )
            )
            shareWordsTv.text = cmsShareBean.invitation_words
            planNameTv.text = knowLedge.title
            userNameTv.text = "——" + (UserManager.getUserInfo()?.name ?: "")
            // Each await suspends until its download finishes; the texts are already set by then.
            connectPicImg.setImageBitmap(avatarPic.await())
            planPicImg.setImageBitmap(planPic.await())
            emit(view)
        }
    }

    /**
     * 微知识详情
     */
    fun loadDetail(sourceId: String, fail: (() -> Unit)?) {
        // postValue lets the result be delivered from a background thread; if the request fails
        // before it, this code posts nothing.
        launchRequestWithError({
            PelreRelRepository.service().detail(sourceId).run {
                detail.postValue(data)
            }
        }) {
            fail?.invoke()
        }
    }

    /**
     * 微知识统计信息
     */
    fun loadStatics(sourceId: String, fail: (() -> Unit)?) {
        launchRequestWithError({
            PelreRelRepository.service().statics(sourceId).run {
                statics.postValue(data)
            }
        }) {
            fail?.invoke()
        }
    }

    /**
     * 微知识推荐信息
     */
    fun loadRecommends(sourceId: String, fail: (() -> Unit)?) {
        // Same pattern as loadDetail, feeding recommends.
        launchRequestWithError({
            PelreRelRepository.service().recommends(sourceId).run {
                recommends.postValue(data)
            }
        }) {
            fail?.invoke()
        }
    }

    /**
     * 微知识资源信息
     */
    fun loadResources(sourceId: String, fail: (() -> Unit)?) {
        launchRequestWithError({
            PelreRelRepository.service().resources(sourceId).run {
                resources.postValue(data)
            }
        }) {
            fail?.invoke()
        }
    }

    /**
     * 微知识测验信息
     */
    fun loadTests(sourceId: String, fail: (() -> Unit)?) {
        // When fail is null a failed request only leaves tests without a new value from this code.
        launchRequestWithError({
            PelreRelRepository.service().tests(sourceId).run {
                tests.postValue(data)
            }
        }) {
            fail?.invoke()
        }
    }
}
