/*
 * Runs the user's "my" tab. It shows either the signed-in profile or a login prompt, and sends
 * each menu tap to another screen through ARouter paths, many of them behind a login check.
 * Profile data comes first from UserManager's cache and is then refreshed from the server on
 * resume, on tab-click and login-state EventBus events, and on a LiveData bus message; every one
 * of these paths ends in updateUserInfo. That method fills the header and starts separate requests
 * for titles, medal counts and certificates, each of which writes back through the nullable
 * binding. EventBus registration runs from onCreate to onDestroy, which is longer than the view's
 * life.
 */
package com.solmevik.home.ui.my

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import api.StudyApi
import app.binding.MyFragmentBinding
import app.resource2.ApiHolder
import app.resource2.ColorIds
import app.resource2.DrawableIds
import app.resource2.DrawableIds2
import app.resource2.StringIds as HomeStringIds
import app.resource2.ResourceIds
import app.theme.ThemeManager
import com.solmevik.common.bus.LiveDataBus
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.dp
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.AppInspireTitleRespVO
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.UserInfo
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.eventbus.UserOnClickMyEvent
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.statistics.StatisticsTracker
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.model.MedalBean
import com.solmevik.studyroom.viewmodel.CertificateViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.ThreadMode
import app.util.TextFormatter
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager
import com.lxj.xpopup.XPopup

class MyFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Later uses go through ?. so that
     * background results arriving after the view is torn down change nothing.
     */
    private var binding: MyFragmentBinding? = null

    /**
     * Created lazily and handed to the exception handler below. Only the initView and
     * updateSafeStatus launches use that handler; the title and medal launches catch their own
     * errors.
     */
    private val errorData: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }
    private val exceptionHandler = CustomNetCoroutineExceptionHandler(errorData)

    /**
     * Lazy, so the presenter is built on the first share or, if the user never shares, by the
     * cancelShare call in onDestroy.
     */
    val shareHelper: MyFragmentPresenter by lazy { MyFragmentPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists, so both onUserEvent handlers can run while binding is
        // null and must rely on its null checks.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MyFragmentBinding.inflate(layoutInflater, container, false)

        // The !! cannot fail here, since binding was assigned on the line above.
        ThemeManager.getInstance().applyTheme(binding!!.root)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be collected while the fragment instance is kept
        // on the back stack.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Share work is cancelled before unregistering, and both happen only when the fragment
        // itself is destroyed, not when only its view is.
        shareHelper.cancelShare()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The cached profile is shown at once; the server copy below replaces it only if the
        // request succeeds.
        updateSafeStatus()
        updateUserInfo(UserManager.getUserInfo())

        if(UserManager.isLogin()){
            // The block suspends while the fragment is not resumed. The empty catch means a
            // network error keeps the cached profile on screen with no message.
            lifecycleScope.launchWhenResumed {
                flow {
                    emit(ApiHolder.getApi().getUserInfo())
                }.catch {
                }.collect {
                    // The result is stored first and then read back from UserManager, so the
                    // screen shows what the manager holds rather than the raw response.
                    UserManager.saveUserInfo(it)
                    updateUserInfo(UserManager.getUserInfo())
                }
            }
        }
    }

    /**
     * EventBus chooses between the two onUserEvent overloads by parameter type. MAIN mode delivers
     * on the UI thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        updateUserInfo(userInfo.userInfo)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because onResume runs right after this and repeats the same call, the first display
        // fills the header and starts its requests twice.
        updateUserInfo(UserManager.getUserInfo())
        initView()
        bindClickListeners()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // binding access happens after onDestroyView.
        LiveDataBus.getInstance().getChannel<UserInfo>("event_userinfo_change")
            .observe(viewLifecycleOwner){
                logError(this,this::class.java.simpleName+"收到了用户信息改变")
                updateUserInfo(it)
            }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserOnClickMyEvent) {
        // Same refresh as in onResume, started when another part of the app posts the tab-click
        // event; logged-out users get nothing.
        if(UserManager.isLogin()){
            // Reload the user info when the "my" tab is clicked
            lifecycleScope.launchWhenResumed {
                flow {
                    emit(ApiHolder.getApi().getUserInfo())
                }.catch {
                }.collect {
                    UserManager.saveUserInfo(it)
                    updateUserInfo(UserManager.getUserInfo())
                }
            }
        }
    }

    private fun showSharePop() {
        // The popup reports the tapped item's position, which is passed unchanged to
        // shareToPlatform as the platform index.
        val popup = CommonBottomSharePop(requireContext()).apply {
            onItemClick = { shareToPlatform(it) }
        }
        XPopup.Builder(requireContext()).asCustom(popup).show()
    }

    private fun bindClickListeners() {
        // Returns early when there is no view; in practice it is called only from onViewCreated,
        // where the binding is set.
        binding ?: return


        binding?.tvSchoolCircle?.setOnClickListener { onSchoolCircleClick(it) }
        binding?.tvGuangChang?.setOnClickListener { onResourcePlazaClick(it) }
        binding?.chengguoupload?.setOnClickListener { onResultUploadClick(it) }
        binding?.zhanghaohebin?.setOnClickListener { onAccountManageClick(it) }
        binding?.tvZiyuan?.setOnClickListener { onResourceListClick(it) }
        binding?.zhanghaozhuxiao?.setOnClickListener { onAccountSecurityClick(it) }
        binding?.tvLogin?.setOnClickListener { onLoginClick(it) }
        // The default head image opens login through ResourceNavigator, while tvLogin opens the
        // login route directly.
        binding?.mivDefaultHead?.setOnClickListener { onLoginRequiredClick(it) }
        binding?.clickFollow?.setOnClickListener { onFollowersClick(it) }
        binding?.clickFan?.setOnClickListener { onFollowingClick(it) }
        binding?.clickZhengshu?.setOnClickListener { onStudyGainClick(it) }
        binding?.clickXunzhang?.setOnClickListener { onStudyGainBonusClick(it) }
        binding?.csiSetting?.setOnClickListener { onSettingClick(it) }
        binding?.tvCheckIn?.setOnClickListener { onCheckInClick(it) }
        binding?.csiStatistics?.setOnClickListener { onStatisticsClick(it) }
        binding?.csCooperate?.setOnClickListener { onCooperationClick(it) }
        binding?.csQuestion?.setOnClickListener { onQuestionClick(it) }
        binding?.feedBack?.setOnClickListener { onFeedbackClick(it) }
        binding?.tvBindCode?.setOnClickListener { onBindCodeClick(it) }
        binding?.csiShare?.setOnClickListener { handleShareButtonClick(it) }
        binding?.mivAvatar?.setOnClickListener { onUserInfoClick(it) }
        binding?.tvCopyId?.setOnClickListener { onCopyIdClick(it) }
        binding?.tvUserName?.setOnClickListener { onEditInfoClick(it) }
        binding?.ibEdit?.setOnClickListener { onEditProfileClick(it) }
    }

    private fun onSchoolCircleClick(view: View) {
        val title = resources.getString(HomeStringIds.my_friend_circle)
        // Each icon reports the "MY" group, its own code and its localized title to the tracker.
        StatisticsTracker.trackEvent("MY", "2", "icon", title)
        ARouter.getInstance().build("/my/SchoolCircleActivity").navigation()
    }

    private fun handleShareButtonClick(view: View) {
        // Logged-out users are sent to login and the share popup is not shown.
        if (!UserManager.isLogin()) {
            ResourceNavigator.navigateToLogin()
            return
        }
        val title = getString(HomeStringIds.my_str_share)
        StatisticsTracker.trackEvent("MY", "6", "icon", title)
        showSharePop()
    }

    fun shareToPlatform(index: Int) {
        shareHelper.shareAppMessage(requireActivity(), index)
    }

    private fun initView(){
        // feedBack is a row layout; its right-hand TextView is found by id and used to hold the
        // label, color and icons.
        val feedbackCom = binding?.feedBack?.findViewById<TextView>(ResourceIds.tvRight)
        feedbackCom?.text = "摇一摇"
        // A non-empty skin name means a downloaded theme is active, so color and icon come from it
        // by name; otherwise they come from the app's resources.
        val color = if(ThemeManager.getInstance().skinName.isNotEmpty()){
            ThemeManager.getInstance().getCurrentTheme().getColor("colorPrimary")
        }else{
            requireContext().colorOf(ColorIds.colorPrimary)
        }
        feedbackCom?.setTextColor(color)
        val leftDrawable = if(ThemeManager.getInstance().skinName.isNotEmpty()){
            ThemeManager.getInstance().getCurrentTheme().getDrawable("home_ic_my_shake")
        }else{
            ContextCompat.getDrawable(requireContext(),DrawableIds2.home_ic_my_shake)
        }
        //紧贴左边
        feedbackCom?.compoundDrawablePadding = 6.dp
        // Only the left icon follows the skin; the right arrow always comes from app resources.
        feedbackCom?.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,null,ContextCompat.getDrawable(requireContext(),DrawableIds2.home_ic_my_right_arrow),null)



        if(UserManager.isLogin()){
            //获取用户权限是否拥有统计
            GlobalScope.launch(exceptionHandler) {
                // This runs in GlobalScope, so it is not cancelled with the fragment. Failures go
                // to exceptionHandler, and the row then keeps its layout visibility.
                val res = ApiService.getEQRetrofit().create(StudyApi::class.java).isCourseTeacher().await()
                runOnMainThread {
                    // Only an explicit true shows the statistics row; false or null data hides it.
                    // INVISIBLE still keeps its space in the layout.
                    binding?.csiStatistics?.visibility = if(res.data==true){
                        View.VISIBLE
                    }else{
                        View.INVISIBLE
                    }
                }
            }
        }else{
            binding?.csiStatistics?.visibility = View.INVISIBLE
        }


        //更新安全设置引导
        updateSafeStatus()
    }



    fun updateSafeStatus(){
        // Also called from onResume, so the prompt is checked again each time the tab returns.
        if(UserManager.isLogin()){
            GlobalScope.launch(exceptionHandler) {
                val res = ApiService.getEQRetrofit().create(StudyApi::class.java).getMyQuestionList().await()
                runOnMainThread {
                    // mySetting stays visible while the question list is null or empty and
                    // disappears once the user has at least one entry.
                    binding?.mySetting?.visibility = if(res.data.isNullOrEmpty()){
                        View.VISIBLE
                    }else{
                        View.GONE
                    }
                }
            }
        }else{
            binding?.mySetting?.visibility = View.GONE
        }
    }


    /**
     * Formats the fan and follow counts through TextFormatter and sets them on the two count
     * views.
     */
    fun bindFollowCounts(data: UserInfo) {
        val fansCount = TextFormatter.formatWanOrQian(data.user_be_followed_count)
        val followCount = TextFormatter.formatWanOrQian(data.user_follow_count)
        val fansSpannable = SpannableStringBuilder(fansCount)
        val followSpannable = SpannableStringBuilder(followCount)

        // The start offset subtracts the length of the same formatted text from itself, so it is
        // always 0 and the span covers the whole string; for a four-character result, start is 4 -
        // 4 = 0 and end is 4.
        fansSpannable.setSpan(
            null,
            fansCount.length - TextFormatter.formatWanOrQian(data.user_be_followed_count).length,
            fansCount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        fansSpannable.setSpan(
            null,
            fansCount.length - TextFormatter.formatWanOrQian(data.user_be_followed_count).length,
            fansCount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        followSpannable.setSpan(
            null,
            followSpannable.length - TextFormatter.formatWanOrQian(data.user_follow_count).length,
            followCount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        followSpannable.setSpan(
            null,
            followSpannable.length - TextFormatter.formatWanOrQian(data.user_follow_count).length,
            followCount.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        binding?.tvFans?.text = fansSpannable
        binding?.tvFollow?.text = followSpannable
    }

    /**
     * A non-null user switches the header to the profile and starts three independent loads; null
     * switches it back to the login prompt. Every request is started again on each call.
     */
    fun updateUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            binding?.apply {
                tvLogin.visibility = View.GONE
                mivDefaultHead.visibility = View.GONE

                tvUserInfo.visibility = View.VISIBLE
                tvSubData.visibility = View.VISIBLE
                tvCopyId.visibility = View.VISIBLE

                mivAvatar.visibility = View.VISIBLE
                tvUserName.visibility = View.VISIBLE

                // The identity value is passed along with the avatar URL so the head view can
                // decorate the image.
                mivAvatar.setHeadImage(it.avatar, it.avatar_identity)

                tvUserName.text = it.name
                tvID.text = "ID：${it.id}"
                binding?.tvBindCode?.visibility = View.VISIBLE
                bindFollowCounts(it)
            }
            // A failed title request leaves the list empty, so the existing tags are still cleared
            // below.
            GlobalScope.launch {
                var titles = arrayListOf<AppInspireTitleRespVO>()
                try {
                    val titleReq: HttpResponse<ArrayList<AppInspireTitleRespVO>> = ApiService.getEQRetrofit().create(
                        CommonApi::class.java).getUserTitle().await()
                    titles = titleReq.data ?: arrayListOf()
                } catch (e: Exception) {
                }
                runOnMainThread {

                    // Clearing first keeps repeated calls from stacking duplicate tags. Visibility
                    // is set only inside the loop, so an empty list leaves tvTag as it was.
                    binding?.tvTag?.removeAllViews()
                    for (i in titles) {
                        binding?.tvTag?.visibility = View.VISIBLE
                        val tv = TextView(binding?.root?.context)
                        tv.text = i.name
                        // Padding and margins are raw pixels, not dp, so tag spacing shrinks on
                        // denser screens.
                        tv.setPadding(10, 3, 10, 3)
                        tv.setTextColor(Color.parseColor("#666666"))
                        tv.setBackgroundResource(DrawableIds.home_gray_radius)
                        tv.textSize = 12.0f
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.setMargins(0, 10, 5, 10)
                        tv.layoutParams = layoutParams
                        binding?.tvTag?.addView(tv)
                    }
                }
            }
            GlobalScope.launch {
                var medal: MedalBean? = null
                try {
                    // This uses the plain Retrofit instance rather than getEQRetrofit used for the
                    // other calls.
                    val medalReq: MedalBean = ApiService.getRetrofit().create(
                        StudyRoomApi3::class.java)
                        .getMedal().await()
                    medal = medalReq
                } catch (e: Exception) {
                }
                runOnMainThread {
                    // A missing response or field counts as 0; for example, 2 plan, 1 check-in, 0
                    // share and 3 special medals show "6".
                    val totalMedalCount =
                        (medal?.studyplan_medal_count?.toInt() ?: 0) +
                                (medal?.check_medal_count?.toInt() ?: 0) +
                                (medal?.share_medal_count?.toInt() ?: 0) +
                                (medal?.special_medal_count?.toInt() ?: 0)

                    binding?.tvXunzhang?.text = totalMedalCount.toString()
                }
            }
            // A new view model is made on each call while a view exists. The observer is bound to
            // viewLifecycleOwner and is attached before loadData starts the request.
            if (view != null) {
                // The view model is created directly, not through a provider, so it is not kept
                // across configuration changes and is not shared with other screens.
                val certificateVM = CertificateViewModel().apply {
                    items.observe(viewLifecycleOwner, { array ->
                        binding?.tvZhengshu?.text = array.size.toString()

                    })
                    loadData()
                }
            }

        } ?: kotlin.run {
            // The logged-out layout hides the profile views, shows the login text and default
            // head, and hides the tag row.
            binding?.apply {
                tvUserInfo.visibility = View.GONE
                mivAvatar.visibility = View.GONE
                tvUserName.visibility = View.GONE
                tvBindCode.visibility = View.GONE
                tvSubData.visibility = View.GONE
                tvCopyId.visibility = View.GONE
                tvLogin.visibility = View.VISIBLE
                mivDefaultHead.visibility = View.VISIBLE
                binding?.tvTag?.visibility = View.GONE
            }
        }
    }

    private fun onResourceListClick(view: View) {
        // Several rows open the same "/youxihua/YouXiHua" route, and the "path" extra picks which
        // page it shows.
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/ziyuan/list").navigation()
    }

    private fun onAccountSecurityClick(view: View) {
        // A fresh CommonViewModel is built just to log the click event before navigating.
        CommonViewModel().addEQLogEvent("click", "zhanghao_open_zhuxiao_benren")
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/zhanghaoguanli/anquan").navigation()
    }

    private fun onLoginClick(view: View) {
        ARouter.getInstance().build("/login/loginActivity").navigation()
    }

    private fun onLoginRequiredClick(view: View) {
        ResourceNavigator.navigateToLogin()
    }

    private fun onFollowersClick(view: View) {
        // The follow_fans extra tells the follow screen which list to open: 1 from clickFollow, 0
        // from clickFan. Both pass the current user id.
        ARouter.getInstance().build("/my/UserRevampFollowActivity").withInt("follow_fans", 1).withString("user_id", UserManager.getUserId()).navigation()
    }

    private fun onFollowingClick(view: View) {
        ARouter.getInstance().build("/my/UserRevampFollowActivity").withInt("follow_fans", 0).withString("user_id", UserManager.getUserId()).navigation()
    }

    private fun onStudyGainClick(view: View) {
        // Both study-gain tiles open the same screen: tab "1" from clickZhengshu and tab "2" from
        // clickXunzhang.
        ARouter.getInstance().build("/studyroom/studyGainActivity").withString("tab", "1").navigation()
    }

    private fun onStudyGainBonusClick(view: View) {
        ARouter.getInstance().build("/studyroom/studyGainActivity").withString("tab", "2").navigation()
    }

    private fun onSettingClick(view: View) {
        // The settings row reports the my_update_log string as its tracked title.
        val title = getString(HomeStringIds.my_update_log)
        StatisticsTracker.trackEvent("MY", "9", "icon", title)
        ARouter.getInstance().build("/set/SettingActivity").navigation()
    }

    private fun onCheckInClick(view: View) {
        val title = getString(HomeStringIds.my_str_checkin)
        StatisticsTracker.trackEvent("MY", "1", "icon", title)
        ARouter.getInstance().build("/my/CheckInActivity").navigation()
    }

    private fun onStatisticsClick(view: View) {
        CommonViewModel().addEQLogEvent("click", "jianke_open_tongji")
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/jianke/statistics").navigation()
    }

    private fun onCooperationClick(view: View) {
        // Cooperation, questions, feedback and bind-code all share this gate: logged-out users go
        // to login and no event is tracked.
        if (!UserManager.isLogin()) {
            ResourceNavigator.navigateToLogin()
        } else {
            StatisticsTracker.trackEvent("合作申请")
            CommonViewModel().addEQLogEvent("click", "zhanghao_open_hezuo")
            ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/zhanghaoduijie/hezuoshenqing").navigation()
        }
    }

    private fun onQuestionClick(view: View) {
        if (!UserManager.isLogin()) {
            ResourceNavigator.navigateToLogin()
        } else {
            val title = getString(HomeStringIds.my_str_question)
            StatisticsTracker.trackEvent("MY", "4", "icon", title)
            ARouter.getInstance().build("/my/QuestionListActivity").navigation()
        }
    }

    private fun onFeedbackClick(view: View) {
        if (!UserManager.isLogin()) {
            ResourceNavigator.navigateToLogin()
        } else {
            val title = getString(HomeStringIds.my_str_feedback)
            StatisticsTracker.trackEvent("MY", "5", "icon", title)
            ARouter.getInstance().build("/web/FeedBackWebViewActivity")
                .withString("params_title", "小军在线")
                .navigation()
        }
    }

    private fun onBindCodeClick(view: View) {
        if (!UserManager.isLogin()) {
            ResourceNavigator.navigateToLogin()
        } else {
            ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/bindcode/main").navigation()
        }
    }

    private fun onResourcePlazaClick(view: View) {
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/ziyuan/guangchang").navigation()
    }

    private fun onUserInfoClick(view: View) {
        ARouter.getInstance().build("/my/UserInfoActivity").withString("user_id", UserManager.getUserId()).navigation()
    }

    private fun onCopyIdClick(view: View) {
        // The !! holds because this listener can only fire while the view, and so the binding,
        // exists.
        val clipboard = binding!!.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val userInfo = UserManager.getUserInfo()
        // A null user or an empty id copies an empty string, and the success toast is still shown.
        val text = if (TextUtils.isEmpty(userInfo?.id)) "" else UserManager.getUserInfo()?.id
        clipboard.setText(text)
        showToast(getString(StringIds.copy_success))
    }

    private fun onEditInfoClick(view: View) {
        // The name text and the edit button open the same edit screen.
        ARouter.getInstance().build("/my/UserInfoEditActivity").navigation()
    }

    private fun onEditProfileClick(view: View) {
        ARouter.getInstance().build("/my/UserInfoEditActivity").navigation()
    }

    private fun onResultUploadClick(view: View) {
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/chengguoupload/main").navigation()
    }

    private fun onAccountManageClick(view: View) {
        CommonViewModel().addEQLogEvent("click", "zhanghao_open_hebin")
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path", "/zhanghaoguanli/guanli").navigation()
    }
}
