/*
 * Runs one share request: share checks storage permission, stores the activity and callback, and
 * builds a content object from ShareParams with createShareContent. For builder.type 0 or 1 it
 * then registers a local-broadcast receiver and calls dispatchShare. dispatchShare hands a bitmap
 * straight to shareToWeixin, or first downloads content.image to a File through Glide on
 * BackgroundExecutor; ShareImageTarget or ShareLinkTarget then forwards to shareToWeixin or
 * shareLinkToWeixin. The result arrives later, when sendWxAuthResult broadcasts a boolean that
 * wxShareReceiver turns into 1 or 0 for shareCallback, at most once per share call.
 */
package com.solmevik.login.share

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.context.AppUtils
import app.audio.player.PlayerControl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.LearningTaskFragment
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.login.DrawableIds
import com.umeng.socialize.bean.SHARE_MEDIA
import executor.BackgroundExecutor
import java.io.File
import util.TitleFormatter

/**
 * 分享管理类
 */
class ShareManager {

    /**
     * Receives 1 when the broadcast result is true and 0 otherwise; share sets it only when a
     * non-null callback is passed, so a null argument leaves any earlier callback in place.
     */
    var shareCallback: ((Int) -> Unit)? = null

    /**
     * Set by share after the permission check; unregisterWxReceiver tests isInitialized before
     * using it.
     */
    lateinit var shareActivity: Activity

    /**
     * Reset to false at each share call so the next broadcast result is delivered once.
     */
    var shared: Boolean = false//是否已回调

    /**
     * Reads the boolean stored under ShareConstants.WX_AUTH_CALL_BACK by sendWxAuthResult. It
     * unregisters itself after the first delivery.
     */
    val wxShareReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(activity: Context, intent: Intent) {
                val isShare: Boolean = intent.getBooleanExtra("key_wx_share_call_back", false)
                // Example: an extra of true yields 1, while a missing or false extra yields 0.
                val result = if (isShare) 1 else 0
                shareCallback?.let {
                    if (!shared) {//防止重复调用
                        it.invoke(result)
                        shared = true
                    }
                }
                // Runs even when no callback is set, so after each registerWxReceiver only the
                // first broadcast reaches this receiver.
                unregisterWxReceiver()
            }
        }
    }

    fun registerWxReceiver() {
        // Listens only for WX_AUTH_RECEIVER_ACTION on the local broadcast bus, the action that
        // sendWxAuthResult sends.
        LocalBroadcastManager.getInstance(shareActivity).registerReceiver(wxShareReceiver, IntentFilter(ShareConstants.WX_AUTH_RECEIVER_ACTION))
    }

    /**
     * Chooses one content class by priority: a non-empty webUrl gives ShareInfo, else a non-empty
     * imageUrl gives ShareImageContent, else a non-null bitmap gives ShareBitmapContent, else
     * ShareInfo. Example: an empty webUrl, a set imageUrl and a present bitmap yield
     * ShareImageContent, and the bitmap is not used.
     */
    fun createShareContent(builder: ShareParams): ShareBase {
        val title: String = builder.title
        val context: String = builder.message
        val targetUrl: String = builder.webUrl
        val imageUrl: String = builder.imageUrl
        val bitmap: Bitmap? = builder.imageBitmap
        var logo: Int = builder.requestCode
        // A requestCode of -1 falls back to the default share logo drawable; any other value is
        // passed to ShareInfo as is.
        logo = if (logo != -1) logo else DrawableIds.ic_share_logo

        val shareInfoType: String = when {
            targetUrl.isNotEmpty() -> ShareConstants.SHARE_TYPE_DEFAULT
            imageUrl.isNotEmpty() -> ShareConstants.SHARE_TYPE_IMAGE
            bitmap != null -> ShareConstants.SHARE_TYPE_BITMAP
            else -> ShareConstants.SHARE_TYPE_DEFAULT
        }
        // Every branch of the when below assigns it, because shareInfoType can only take these
        // three values.
        lateinit var shareContent: ShareBase
        when (shareInfoType) {
            ShareConstants.SHARE_TYPE_DEFAULT -> {
                shareContent = ShareInfo(title, context, imageUrl, targetUrl, logo)
            }
            ShareConstants.SHARE_TYPE_IMAGE -> {
                shareContent = ShareImageContent(imageUrl)
            }
            ShareConstants.SHARE_TYPE_BITMAP -> {
                // The bitmap is non-null here, since this type is chosen only when bitmap != null.
                shareContent = ShareBitmapContent(bitmap!!)
            }
        }
        return shareContent
    }


    fun unregisterWxReceiver() {
        // Guards against calls made before share has set shareActivity, when reading the lateinit
        // property would throw.
        if (this::shareActivity.isInitialized) {
            LocalBroadcastManager.getInstance(shareActivity).unregisterReceiver(wxShareReceiver)
        }
    }


    /**
     * 分享入口
     */
    fun share(activity: Activity, builder: ShareParams, shareCallback: ((Int) -> Unit)?) {
        if (!ImagePicker.hasStoragePermission(activity)) {
            val permissions = ImagePicker.storagePermissions()
            if (permissions.isNotEmpty()) {
                // Only WRITE_EXTERNAL_STORAGE is checked for a rationale. When none would be
                // shown after an earlier request, the user is pointed to system settings and nothing is shared.
                if (storagePermissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast("请在手机设置打开存储权限,才能进行分享")
                    return
                }
                // Stored in the companion object, so the flag is shared by every ShareManager in
                // the process and is not reset between share calls.
                storagePermissionRequested = true
                // Launches the permission request and returns without sharing. play and stop both
                // show the refusal toast, pause does nothing, and the share is not retried from
                // here.
                PermissionApplyActivity.start(activity, permissions, 0, object : PlayerControl {
                    override fun play() {
                        showToast("用户已拒绝授权，请前往系统设置打开授权")
                    }

                    override fun pause() {

                    }

                    override fun stop() {
                        showToast("用户已拒绝授权，请前往系统设置打开授权")
                    }
                })
                return
            }
        }
        // These assignments come before registration and dispatch, so the receiver and
        // unregisterWxReceiver see this activity and a fresh shared flag.
        shareActivity = activity
        shared = false
        shareCallback?.let {
            this@ShareManager.shareCallback = shareCallback
        }
        val shareContent = createShareContent(builder)
        val shareType = builder.type

        // Only builder.type 0 (TYPE_NONE) and 1 (TYPE_SESSION) register the receiver and dispatch;
        // for any other type the content is built and nothing more happens.
        if (shareType == ShareConstants.TYPE_NONE || shareType == ShareConstants.TYPE_SESSION) {
            registerWxReceiver()
        }

        // Maps builder.type to currentShareType: TYPE_NONE becomes typeNone (0) and TYPE_SESSION
        // becomes typeOne (1).
        when (shareType) {
            ShareConstants.TYPE_NONE -> {
                dispatchShare(shareActivity, shareContent, ShareConstants.typeNone)
            }
            ShareConstants.TYPE_SESSION -> {
                dispatchShare(shareActivity, shareContent, ShareConstants.typeOne)
            }
        }
    }

    /**
     * 根据shareContent，请求分享的图片
     * 然后根据shareContent中的shareType，分派到具体的分享方法
     * @param shareContent          分享的内容
     * @param currentShareType      当前微信类型,分享到微信或朋友圈
     */
    fun dispatchShare(activity: Activity, shareContent: ShareBase, currentShareType: Int) {
        // Routes on the content's own shareType, not on currentShareType. ShareBitmapContent and
        // ShareImageContent both report typeWeixin, and a value other than typeWeixin or
        // typeWeixinCircle dispatches nothing.
        when (shareContent.shareType) {
            ShareConstants.typeWeixin -> {
                if (shareContent is ShareBitmapContent) {//bitmap时,直接调用分享
                    shareToWeixin(activity, shareContent, currentShareType, null)
                } else {
                    // The Glide request starts from a background thread, and ShareImageTarget
                    // calls back on success or failure, so a failed download still leads to a
                    // share with the fallback image.
                    BackgroundExecutor.get().submit {
                        //Glide加载分享的图片
                        loadShareImage(shareContent, this, activity, currentShareType)
                    }
                }
            }
            // Link content downloads content.image the same way, and ShareLinkTarget then calls
            // shareLinkToWeixin.
            ShareConstants.typeWeixinCircle -> {
                BackgroundExecutor.get().submit {
                    //Glide加载分享的图片
                    loadShareLinkImage(shareContent, this, activity, currentShareType)
                }
            }
        }
    }

    private fun shareToWeixin(activity: Activity, shareContent: ShareBase, currentShareType: Int, file: File?) {
        // Picks the bitmap by priority: the in-memory bitmap, else the downloaded file decoded,
        // else the launcher drawable when the download failed and file is null.
        var bitmap: Bitmap = if (shareContent is ShareBitmapContent) {
            shareContent.bitmap
        } else if (file != null) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else {
            decodeResourceBitmap(activity, DrawableIds.ic_share_launcher)
        }
        // Example: TYPE_SESSION maps to currentShareType 1 and shares to WEIXIN_CIRCLE, while
        // TYPE_NONE maps to 0 and shares to WEIXIN.
        var platform= SHARE_MEDIA.WEIXIN
        if (currentShareType==1){
            platform=SHARE_MEDIA.WEIXIN_CIRCLE
        }
        LearningTaskFragment.shareImage(activity,bitmap,platform)
    }
    private fun shareLinkToWeixin(activity: Activity, shareContent: ShareBase, currentShareType: Int, file: File?) {
        var platform= SHARE_MEDIA.WEIXIN
        if (currentShareType==1){
            platform=SHARE_MEDIA.WEIXIN_CIRCLE

        }
        // The title goes through TitleFormatter and is then handed to shareLink along with the
        // image, url, description and chosen platform.
        var filename=TitleFormatter.format(shareContent.title)
        LearningTaskFragment.shareLink(activity, shareContent.image, shareContent.url, shareContent.description, filename!!, platform)
    }
    fun decodeResourceBitmap(activity: Activity, resId: Int): Bitmap {
        return BitmapFactory.decodeResource(activity.resources, resId)
    }

    companion object {
        private var storagePermissionRequested = false

        /**
         * Called with the share outcome; it builds an intent with WX_AUTH_RECEIVER_ACTION and puts
         * the boolean under WX_AUTH_CALL_BACK, which wxShareReceiver reads.
         */
        fun sendWxAuthResult(isShare: Boolean) {
            val wxAuthIntent = Intent(ShareConstants.WX_AUTH_RECEIVER_ACTION)
            wxAuthIntent.putExtra(ShareConstants.WX_AUTH_CALL_BACK, isShare)

            // Sends nothing when no application is found, and in that case no callback fires.
            AppUtils.instance.findApplication()?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(wxAuthIntent) }
        }

        /**
         * Glide 加载的分享图片 并转成 File
         * 加载后调用微信分享
         * @param shareContent  分享的内容
         * @param shareType     具体的分享类型,微信分享还是微信朋友圈分享等
         */
        private fun loadShareImage(shareContent: ShareBase, shareManager: ShareManager, activity: Activity, shareType: Int) {
            // downloadOnly makes Glide deliver the downloaded file instead of a decoded image;
            // nothing loads if findApplication returns null.
            AppUtils.instance.findApplication()?.let {
                Glide.with(it)
                    .downloadOnly()
                    .load(shareContent.image)
                    .into(ShareImageTarget(shareManager, activity, shareContent, shareType))
            }
        }

        private fun loadShareLinkImage(shareContent: ShareBase, shareManager: ShareManager, activity: Activity, shareType: Int) {
            AppUtils.instance.findApplication()?.let {
                Glide.with(it)
                    .downloadOnly()
                    .load(shareContent.image)
                    .into(ShareLinkTarget(shareManager, activity, shareContent, shareType))
            }
        }

        /**
         * 分享图片处理类
         * 获得分享图片的File,再分享出去
         */
        private class ShareImageTarget constructor(private val shareManager: ShareManager, private val activity: Activity, private val shareContent: ShareBase, private val requestCode: Int) : CustomTarget<File>() {

            /**
             * The requestCode field carries the currentShareType from dispatchShare, which becomes
             * the platform choice in shareToWeixin.
             */
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                shareImageFile(shareManager, activity, shareContent, requestCode, resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            /**
             * A failed load passes null, so shareToWeixin falls back to the launcher bitmap.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                shareImageFile(shareManager, activity, shareContent, requestCode, null)
            }
        }
        private class ShareLinkTarget constructor(private val shareManager: ShareManager, private val activity: Activity, private val shareContent: ShareBase, private val requestCode: Int) : CustomTarget<File>() {

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                shareLinkFile(shareManager, activity, shareContent, requestCode, resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            /**
             * A failed load still shares the link, passing null for the file.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                shareLinkFile(shareManager, activity, shareContent, requestCode, null)
            }
        }


        /**
         * 微信分享: 获得分享图片File结果后调用,当加载图片失败时,对file进行强制空处理
         */
        private fun shareImageFile(shareManager: ShareManager, activity: Activity, shareContent: ShareBase, requestCode: Int, file: File?) {
            shareManager.shareToWeixin(activity, shareContent, requestCode, file)
        }

        private fun shareLinkFile(shareManager: ShareManager, activity: Activity, shareContent: ShareBase, requestCode: Int, file: File?) {
            shareManager.shareLinkToWeixin(activity, shareContent, requestCode, file)
        }
    }
}
