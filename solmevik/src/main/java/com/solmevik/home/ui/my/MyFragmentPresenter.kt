/*
 * Builds an app-invite image and passes it to a share service. shareAppMessage fetches the join
 * days and a share URL concurrently in a coroutine, combines them into a MyShareBean and, on the
 * main thread, calls createShareImage. That method fills an offscreen layout with the user's name,
 * the days and a QR code, then loads the avatar. After the avatar is set or fails, the layout is
 * captured and the bitmap is posted to LiveData, whose observer calls shareAddScore. shareJob
 * keeps the running coroutine so cancelShare can stop it.
 */
package com.solmevik.home.ui.my

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import capture.BitmapUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.model.my.GetAppShareDataBean
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.home.model.MyShareBean
import executor.BackgroundExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.devilsen.czxing.code.BarcodeWriter
import me.devilsen.czxing.util.BarCodeUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.solmevik.R
import app.user.UserManager

class MyFragmentPresenter {

  /**
   * The route is resolved on the first getShareService call, not at construction. The cast throws
   * if the route yields another type.
   */
  private val shareServiceLazy = lazy {
    ARouter.getInstance()
      .build("/login/shareService")
      .navigation() as ShareSrevice
  }

  /**
   * Both the success and failure callbacks set the icon before capturing shareView, so the
   * LiveData gets a bitmap either way. postValue may be called from any thread.
   */
  private fun loadAvatar(
    activity: FragmentActivity, userHead: String, userIcon: ImageView,
    shareView: View, liveData: MutableLiveData<Bitmap>
  ) {
    Glide.with(activity).asBitmap().circleCrop()
      .error(R.mipmap.common_ic_user_head_default)
      .load(userHead)
      .into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(
          resource: Bitmap,
          transition: Transition<in Bitmap>?
        ) {
          userIcon.setImageBitmap(resource)
          val bitmap = BitmapUtil.captureView(shareView)
          liveData.postValue(bitmap)
        }

        // Glide passes the drawable set by error() here, so the capture shows the default head
        // rather than an empty icon.
        override fun onLoadFailed(errorDrawable: Drawable?) {
          super.onLoadFailed(errorDrawable)
          userIcon.setImageDrawable(errorDrawable)
          val bitmap = BitmapUtil.captureView(shareView)
          liveData.postValue(bitmap)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
      })
  }

  /**
   * Returns at once with an empty LiveData. The bitmap arrives only after the avatar request
   * finishes.
   */
  fun createShareImage(
    activity: FragmentActivity,
    myShareBean: MyShareBean
  ): LiveData<Bitmap> {
    val liveData = MutableLiveData<Bitmap>()
    val shareView = View.inflate(activity, R.layout.home_view_app_share_layout, null)
    val tvdays = shareView.findViewById<TextView>(R.id.days)
    val tvfriend = shareView.findViewById<TextView>(R.id.friend_name)
    val tvname = shareView.findViewById<TextView>(R.id.name)
    val userIcon = shareView.findViewById<ImageView>(R.id.iv_app_user_icon)
    val qrImage = shareView.findViewById<View>(R.id.qr_img) as ImageView
    val info = UserManager.getUserInfo()
    // Both name fields show the current user's name and stay empty when there is no user info.
    tvname.text = info?.name
    tvfriend.text = info?.name
    val writer = BarcodeWriter()
    val logo = BitmapFactory.decodeResource(
      activity.resources,
      R.mipmap.common_ic_share_logo_transparent
    )
    // Encodes the share URL as a black QR code 200dp wide, converted to pixels, with the logo
    // bitmap passed in.
    val code = writer.write(
      myShareBean.url, BarCodeUtil.dp2px(
        activity, 200f
      ), Color.BLACK, logo
    )
    val tempInfo = UserManager.getUserInfo()
    // Falls back to an empty string when there is no user or avatar.
    val userLogoUrl = tempInfo?.avatar ?: ""
    tvdays.text = myShareBean.join_days
    qrImage.setImageBitmap(code)
    BackgroundExecutor.get()
      .submit { loadAvatar(activity, userLogoUrl, userIcon, shareView, liveData) }
    return liveData
  }

  /**
   * Each shareAppMessage call overwrites this, so cancelShare reaches only the latest job.
   */
  var shareJob: Job? = null

  fun getShareService(): ShareSrevice {
    return shareServiceLazy.value
  }

  fun cancelShare() {
    if (shareJob != null) {
      shareJob?.cancel()
    }
  }

  fun shareAppMessage(activity: FragmentActivity, shareSite: Int) {
    shareJob = GlobalScope.launch {
      try {
        val jsonObject = JSONObject()

        jsonObject.put("source_type", "2")
        jsonObject.put("source_id", "0")
        val json = jsonObject.toString()
        val requestBody: RequestBody =
          json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Both requests run concurrently as children of this coroutine. A failure in either is
        // rethrown by its await and ends in the toast below.
        val sdata = async(block = {
          HttpService.commonApi.getAppShareData()
            .await()
        })
        val netShareData = async(block = {
          HttpService.commonApi.getShareDetailDataNew("2", "", "")
        })
        val shareData: GetAppShareDataBean? = sdata.await()
        val netShareDataData = netShareData.await()
        val shareDetailModel = netShareDataData.data
        val bean = MyShareBean(shareData?.join_days, shareDetailModel?.weixin_url)
        // Returns without building an image when cancelShare ran while the requests were in
        // flight.
        if (shareJob?.isCancelled == true) {
          return@launch
        }
        // Inflating views and observing LiveData must happen on the main thread.
        withContext(Dispatchers.Main) {
          createShareImage(
            activity,
            bean
          ).observe(activity, Observer {
            val params =
              ShareParams().setType(shareSite).setTitle("").setMessage("").setImageBitmap(it!!)
                .build()
            getShareService().shareAddScore("share_app", activity, params)
          })
        }
      } catch (e: Exception) {
        // Cancellation is rethrown so that cancelShare stops the coroutine quietly instead of
        // showing the failure toast.
        if (e is CancellationException) throw e
        withContext(Dispatchers.Main) {
          Toast.makeText(activity.applicationContext, activity.getString(R.string.toast_get_app_share_faile), Toast.LENGTH_SHORT).show()
        }
      }
    }
  }
}
