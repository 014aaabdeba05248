/*
 * Renders a study-plan share card off-screen and hands it to the share service. requestShareInfo
 * posts the plan id to the view model, and each share-info result drives createShareBitmap. That
 * method fills an inflated card layout with text and a QR code, then chains two Glide loads on
 * background tasks: the plan header image first, then the user's avatar. Only when the avatar load
 * ends is the whole card rendered to a bitmap and posted to the returned LiveData, whose observer
 * passes it to shareStudyPlan.
 */
package com.solmevik.lorrovio.presenter

import app.user.UserManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.my.CMSShareBean
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.lorrovio.viewmodel.LorroVioViewModel
import executor.BackgroundExecutor
import imaging.BitmapUtil
import me.devilsen.czxing.code.BarcodeWriter
import me.devilsen.czxing.util.BarCodeUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import app.res2.DrawableIds2
import app.res2.LayoutResources
import app.res2.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class StudyPlanSharePresenter {

    /**
     * Resolved on first access only: ShareServiceHolder is the lazy initializer, so the ARouter
     * lookup runs once per presenter instance.
     */
    val shareService by lazy(ShareServiceHolder)

    /**
     * Builds the share card of a study plan; the bitmap is posted once the plan image
     * and the user's avatar have been loaded.
     */
    fun createShareBitmap(
        activity: FragmentActivity,
        shareBean: CMSShareBean?,
        planDetail: StudyPlanDetailBean?,
    ): LiveData<Bitmap?> {
        // Read once here and carried through both image targets, so the avatar URL and the
        // signature line come from the same user snapshot; if it is null the signature line reads
        // "——null".
        val loginToke = UserManager.getUserInfo()
        // Stays empty until AvatarTarget posts the rendered card; the caller gets it at once and
        // must observe it to receive the bitmap.
        val imageLiveData = MutableLiveData<Bitmap?>()

        // Inflated with no parent, so the card never appears on screen; it is only drawn into a
        // bitmap at the end of the image chain.
        val inflate = View.inflate(
            activity,
            LayoutResources.lorrovio_share_view_study_plan,
            null
        )
        val intro = inflate.findViewById<TextView>(ViewIds.intro)
        val plan_intro = inflate.findViewById<TextView>(ViewIds.plan_intro)
        val name = inflate.findViewById<TextView>(ViewIds.name)
        val plan_des = inflate.findViewById<TextView>(ViewIds.plan_des)
        val qr_img = inflate.findViewById<ImageView>(ViewIds.qr_img)
        val img_plan = inflate.findViewById<ImageView>(ViewIds.img_plan)
        val iv_app_user_icon = inflate.findViewById<ImageView>(ViewIds.iv_app_user_icon)

        val barcodeWriter = BarcodeWriter()

        // The QR code is drawn synchronously, before any image load starts, so it is already in
        // the card when the bitmap is rendered.
        val bitmap1 = barcodeWriter.write(
            shareBean?.url,
            BarCodeUtil.dp2px(activity, 200f),
            Color.BLACK
        )
        qr_img.setImageBitmap(bitmap1)

        /*邀请文案*/
        intro.text = shareBean?.invitation_words
        /*名称*/
        plan_intro.text = planDetail?.study_plan?.plan_name
        /*用户名称*/
        name.text = "——${loginToke?.name}"
        /*描述文案*/
        plan_des.text = planDetail?.study_plan?.plan_subtitle

        // Starts the chain: plan image first, avatar second, render last. The view and the
        // LiveData are passed along because the targets, not this method, finish the work.
        BackgroundExecutor.get().submit {
            loadPlanImage(
                activity,
                planDetail,
                img_plan,
                this,
                loginToke,
                iv_app_user_icon,
                imageLiveData,
                inflate
            )
        }
        return imageLiveData
    }

    /**
     * Called by PlanImageTarget on both success and failure, so the card is rendered even when the
     * plan image cannot load.
     */
    fun loadAvatarInBackground(
        activity: FragmentActivity,
        url: String?,
        iv_app_user_icon: ImageView,
        liveData: MutableLiveData<Bitmap?>,
        inflate: View
    ) {
        BackgroundExecutor.get().submit {
            loadUserAvatar(
                activity,
                url,
                iv_app_user_icon,
                inflate,
                liveData
            )
        }
    }

    /**
     * shareType is not read here; it is passed through unchanged to ShareParams.setType.
     */
    fun requestShareInfo(
        activity: FragmentActivity,
        studyPlanBean: StudyPlanDetailBean?,
        shareType: Int,
        viewModel: LorroVioViewModel,
        ID: String?,
    ) {
        val jsonObject = JSONObject()
        try {
            // Both values go out as strings; JSONObject.put with a null ID removes the key, so the
            // body then carries only source_type.
            jsonObject.put("source_type", "7")
            jsonObject.put("source_id", ID)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonString = jsonObject.toString()
        // Each emission of the share-info LiveData starts a new card build with its own observer,
        // and each card that gets posted is shared.
        viewModel.getShareInfo(
            jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).observe(activity, Observer {
            createShareBitmap(
                activity,
                it?.data,
                planDetail = studyPlanBean
            ).observe(activity, Observer {
                shareStudyPlan(shareType, this, activity, it)
            })
        })
    }

    companion object {

        private fun shareStudyPlan(shareType: Int, studyPlanSharePresenter: StudyPlanSharePresenter, activity: FragmentActivity, it: Bitmap?) {
            // setImageBitmap(it!!) throws if the posted card bitmap is null; title and message are
            // set to empty strings.
            val shareParams = ShareParams()
                .setType(shareType)
                .setTitle("")
                .setMessage("")
                .setImageBitmap(it!!)
                .build()
            studyPlanSharePresenter.shareService.shareAddScore("share_studyplan", activity,
                shareParams
            )
        }

        /**
         * Glide treats a null head_img as a failed load, which still moves on to the avatar step
         * through onLoadFailed.
         */
        private fun loadPlanImage(
            activity: FragmentActivity,
            planDetail: StudyPlanDetailBean?,
            img_plan: ImageView,
            passwordActivityStudyPlanSharePresenter: StudyPlanSharePresenter,
            loginToke: UserInfo?,
            iv_app_user_icon: ImageView,
            imageLiveData: MutableLiveData<Bitmap?>,
            inflate: View
        ) {
            Glide.with(activity)
                .asBitmap()
                .load(planDetail?.study_plan?.head_img)
                .into(
                    PlanImageTarget(
                        img_plan,
                        passwordActivityStudyPlanSharePresenter,
                        activity,
                        loginToke,
                        iv_app_user_icon,
                        imageLiveData,
                        inflate
                    )
                )
        }

        private fun loadUserAvatar(
            activity: FragmentActivity,
            url: String?,
            iv_app_user_icon: ImageView,
            inflate: View,
            liveData: MutableLiveData<Bitmap?>
        ) {
            // circleCrop applies only to the avatar; on failure Glide hands the default head
            // drawable to onLoadFailed, so the card still shows an avatar.
            Glide.with(activity)
                .asBitmap()
                .circleCrop()
                .error(DrawableIds2.common_ic_user_head_default)
                .load(url)
                .into(
                    AvatarTarget(
                        iv_app_user_icon,
                        inflate,
                        liveData
                    )
                )
        }

        /**
         * Final link of the chain: whichever callback fires sets the avatar, renders the whole
         * inflated card through BitmapUtil, and posts it. postValue is used because it is valid
         * from any thread.
         */
        class AvatarTarget(
            private val iv_app_user_icon: ImageView,
            private val inflate: View,
            private val liveData: MutableLiveData<Bitmap?>
        ) : CustomTarget<Bitmap>() {

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                iv_app_user_icon.setImageDrawable(errorDrawable)
                val b = BitmapUtil.createBitmapFromView(inflate)
                liveData.postValue(b)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                iv_app_user_icon.setImageBitmap(resource)
                val b = BitmapUtil.createBitmapFromView(inflate)
                liveData.postValue(b)

            }
        }

        /**
         * Carries everything the avatar step needs, since this callback is where that step is
         * started.
         */
        class PlanImageTarget(
            private val img_plan: ImageView,
            private val passwordActivityStudyPlanSharePresenter: StudyPlanSharePresenter,
            private val activity: FragmentActivity,
            private val loginToke: UserInfo?,
            private val iv_app_user_icon: ImageView,
            private val imageLiveData: MutableLiveData<Bitmap?>,
            private val inflate: View
        ) : CustomTarget<Bitmap>() {

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                passwordActivityStudyPlanSharePresenter.loadAvatarInBackground(
                    activity,
                    loginToke?.avatar,
                    iv_app_user_icon,
                    imageLiveData,
                    inflate
                )
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The plan image is set before the avatar load begins, so it is already in the
                // view when AvatarTarget renders the card.
                img_plan.setImageBitmap(resource)
                passwordActivityStudyPlanSharePresenter.loadAvatarInBackground(
                    activity,
                    loginToke?.avatar,
                    iv_app_user_icon,
                    imageLiveData,
                    inflate
                )

            }
        }

    }

    /**
     * Implements Function0 so that the object itself can be handed to lazy() as the initializer.
     */
    object ShareServiceHolder : Function0<ShareSrevice> {
        override fun invoke(): ShareSrevice {
            return ARouter.getInstance().build("/login/shareService").navigation() as ShareSrevice
        }
    }
}
