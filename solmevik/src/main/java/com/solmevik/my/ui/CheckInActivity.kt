/*
 * Shows the user's daily check-in screen and lets them check in, view their streak and share a
 * poster. Data is loaded through CheckInViewModel and arrives on checkInLiveData, whose observer
 * stores it in checkInData and passes it to renderCheckIn. Tapping the button starts the PieView
 * animation while postCheckInNew sends the check-in. A successful response shows a medal or score
 * popup and reloads the data one second later. Closing that popup can open a list of sign members.
 * The auto-scroll Timer is replaced on every render and cancelled in onDestroy.
 */
package com.solmevik.my.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import capture.BitmapUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.common.ktextends.runOnMainThreadDelayed
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.pop.lorrovio.MedalPop
import com.solmevik.commonbusiness.route.routeservice.ShareSrevice
import com.solmevik.commonbusiness.utils.ShareParams
import com.solmevik.my.adapter.CheckPeopleAdapter
import com.solmevik.my.model.CheckInDataBean
import com.solmevik.my.pop.CheckInScorePop
import com.solmevik.my.pop.ComeonOtherPop
import com.solmevik.my.viewmodel.CheckInViewModel
import com.solmevik.my.widget.PieView
import app.binding3.CheckInActivityBinding
import app.binding3.SchoolCircleItemBaseBinding
import com.solmevik.common.ktextends.dp
import com.lxj.xpopup.XPopup
import app.resource.ColorResources
import app.resource.DrawableIds2
import app.resource.LayoutRes
import com.alibaba.android.arouter.launcher.ARouter
import spannable.spannableString
import app.util.TimeFormatter
import app.user.UserManager
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

@Route(path = "/my/CheckInActivity")
class CheckInActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews runs; every other method reads views through it.
     */
    lateinit var binding: CheckInActivityBinding
    val viewModel: CheckInViewModel by viewModels()
    /**
     * Serves as both the first delay and the repeat period of the auto-scroll timer, so the first
     * scroll comes 2 s after setup and then one every 2 s.
     */
    val pollIntervalMillis = 2000L
    /**
     * Holds at most one auto-scroll timer, because setupCheckinList cancels the previous one
     * before it creates another.
     */
    var timer: Timer? = null
    /**
     * Holds the latest bean from checkInLiveData and is read when the poster is built. While it is
     * still null, the poster shows no streak and a score of "0".
     */
    var checkInData: CheckInDataBean? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckInActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()

        // Each emission stops the pull-to-refresh spinner and re-renders the whole screen. The
        // observer assumes a non-null bean because of the !! on the bean.
        viewModel.checkInLiveData.observe(this) { data ->
            binding.moocSwipeRefresh.isRefreshing = false
            checkInData = data
            renderCheckIn(data!!)
        }
        loadCheckInData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pie animation and cancels the timer so the TimerTask no longer posts scrolls
        // to this activity's list.
        binding.pieView.stop()
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    private fun initViews() {
        // Stays disabled until the first render sets it from has_checkin, or a load error
        // re-enables it.
        binding.tvStart.isEnabled = false
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.commonTitleLayout.setOnRightIconClickListener { shareCheckInPoster() }
        binding.mivHead.setHeadImage(
            UserManager.getUserInfo()?.avatar,
            UserManager.getUserInfo()?.avatar_identity
        )
        binding.tvStart.setOnClickListener {
            // The listener is set again on each tap. If the animation completes on its own, the
            // button switches to the checked state.
            binding.pieView.setListener(object : PieView.CompleteListener {
                override fun onComplete(result: String) {
                    setCheckInButtonState(true)
                }
            })
            binding.pieView.start()
            // Each tap subscribes to a new LiveData returned by postCheckInNew. The button is
            // disabled right after so a second tap cannot send another check-in while this one is
            // pending.
            observeCheckInResult()
            binding.tvStart.isEnabled = false
        }
        // The spinner is cleared either by the checkInLiveData observer on success or by the
        // errorCallback in loadCheckInData.
        binding.moocSwipeRefresh.setOnRefreshListener { loadCheckInData() }
    }

    /**
     * Successful data arrives only through checkInLiveData. The errorCallback clears the spinner
     * and shows the unchecked, enabled button labelled "请刷新".
     */
    private fun loadCheckInData() {
        viewModel.getCheckInData(errorCallback = {
            binding.moocSwipeRefresh.isRefreshing = false
            setCheckInButtonState(false, "请刷新")
        })
    }

    /**
     * Every outcome stops the pie first. A null response means no result, so the button is
     * re-enabled and a network toast is shown. A failed response shows the server's msg.
     */
    fun observeCheckInResult() {
        viewModel.postCheckInNew().observe(this) { response ->
            binding.pieView.stop()
            if (response == null) {
                setCheckInButtonState(false)
                showToast("网络异常")
                return@observe
            }
            if (response.success) {
                // Shows the random score from this check-in on the pie. The reward popup then
                // chooses between a medal and a score popup.
                binding.pieView.setScore(response.random_score.toString())
                showRewardPop(response)
                // Reloads after 1000 ms so the score, streak, today's count and list reflect the
                // new check-in.
                runOnMainThreadDelayed(1000) {
                    loadCheckInData()
                }
            } else {
                showToast(response.msg)
            }
            // On success the button is shown as checked and disabled; on failure it is re-enabled
            // so the user can try again.
            setCheckInButtonState(response.success)
        }
    }

    /**
     * true shows "已打卡" disabled in pink. false shows the enabled two-line default label in white,
     * unless a text argument replaces that label.
     */
    fun setCheckInButtonState(isChecked: Boolean, text: String? = null) {
        if (isChecked) {
            binding.tvStart.text = "已打卡"
            binding.tvStart.isEnabled = false
            binding.tvStart.setTextColor(colorOf(ColorResources.color_F4ABA6))
        } else {
            binding.tvStart.text = "点击\r\n打卡"
            binding.tvStart.isEnabled = true
            binding.tvStart.setTextColor(colorOf(ColorResources.white))
            text?.let { binding.tvStart.text = it }
        }
    }

    /**
     * Button state, text blocks and the people list are all rebuilt from the same bean on every
     * load. days_list holds seconds, which are multiplied by 1000 to get milliseconds before
     * formatting as MM.dd.
     */
    fun renderCheckIn(data: CheckInDataBean) {
        setCheckInButtonState(data.has_checkin)
        renderCheckInTexts(data)
        setupCheckinList(data)
        // 10 is only the starting capacity; the list grows if days_list is longer.
        val days = ArrayList<String>(10)
        data.days_list.forEach {
            days.add(TimeFormatter.formatDate(it * 1000, "MM.dd"))
        }
        logError(days)
        // Reverses the formatted days so checkinDaysView receives them in the opposite order from
        // days_list.
        Collections.reverse(days)
        binding.checkinDaysView.setSignDayList(days)
    }

    /**
     * A new layout manager and adapter are built on each render, so the list always matches the
     * latest checkins.
     */
    fun setupCheckinList(data: CheckInDataBean) {
        val llm = LinearLayoutManager(this)
        binding.revSign.layoutManager = llm
        binding.revSign.adapter = CheckPeopleAdapter(data.checkins)
        timer?.run {
            cancel()
            timer = null
        }
        // Auto-scroll the list of today's check-ins when there are more than two
        if (data.checkins.size > 2) {
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the scroll is posted to the
                        // main thread before touching the RecyclerView.
                        runOnMainThread {
                            // Scrolls down by a fixed 31 dp per tick.
                            binding.revSign.smoothScrollBy(0, 31.dp)
                        }
                    }
                }, pollIntervalMillis, pollIntervalMillis)
            }
        }
    }

    /**
     * Each of the three strings is split into a fixed prefix, the inserted value and a fixed
     * suffix, using hard-coded character counts. Changing any literal here means changing its
     * offsets too.
     */
    @SuppressLint("StringFormatMatches")
    fun renderCheckInTexts(checkInData: CheckInDataBean) {
        val scoreText = "当前获得 ${checkInData.score} 积分"
        val scoreSpan = SpannableString(scoreText)
        // "当前获得 " is 5 characters and " 积分" is 3. For score 12 the text "当前获得 12 积分" has length
        // 10, so the value range 5..7 covers "12".
        scoreSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_9)),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        scoreSpan.setSpan(
            AbsoluteSizeSpan(14.dp),
            0,
            5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        scoreSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_3)),
            5,
            scoreText.length - 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        scoreSpan.setSpan(
            AbsoluteSizeSpan(60.dp),
            5,
            scoreText.length - 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        scoreSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_9)),
            scoreText.length - 3,
            scoreText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        scoreSpan.setSpan(
            AbsoluteSizeSpan(14.dp),
            scoreText.length - 3,
            scoreText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvScore.text = scoreSpan

        val daysText = "已连续签到 ${checkInData.continue_days} 天"
        val daysSpan = SpannableString(daysText)
        // "已连续签到 " is 6 characters and " 天" is 2. For streak "7" the text has length 9, so the
        // range 6..7 covers "7".
        daysSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_6)),
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        daysSpan.setSpan(
            AbsoluteSizeSpan(14.dp),
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        daysSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_1982FF)),
            6,
            daysText.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        daysSpan.setSpan(
            AbsoluteSizeSpan(20.dp),
            6,
            daysText.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        daysSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_6)),
            daysText.length - 2,
            daysText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        daysSpan.setSpan(
            AbsoluteSizeSpan(14.dp),
            daysText.length - 2,
            daysText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSignDays.text = daysSpan

        val countText = "今日有 ${checkInData.today_checkin_count} 位小伙伴打卡"
        val countSpan = SpannableString(countText)
        // "今日有 " is 4 characters and " 位小伙伴打卡" is 7. For count 25 the text has length 13, so the
        // range 4..6 covers "25".
        countSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_3)),
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countSpan.setSpan(
            AbsoluteSizeSpan(15.dp),
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_1982FF)),
            4,
            countText.length - 7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countSpan.setSpan(
            AbsoluteSizeSpan(20.dp),
            4,
            countText.length - 7,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countSpan.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.color_3)),
            countText.length - 7,
            countText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        countSpan.setSpan(
            AbsoluteSizeSpan(15.dp),
            countText.length - 7,
            countText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvSignCount.text = countSpan

        // "0" shows the missed date and a make-up button. "1" and "2" show the message only. Any
        // other value hides both views.
        when (checkInData.task_status) {
            "0" -> {
                binding.adhereSignDays.visibility = View.VISIBLE
                binding.carSignDaysBtn.visibility = View.VISIBLE
                binding.adhereSignDays.setText("您 ${checkInData.make_up_date} 未打卡")
                binding.carSignDaysBtn.setOnClickListener {
                    // Started with request code 0 so that onActivityResult can reload the data
                    // when this page returns RESULT_OK.
                    ARouter.getInstance().build("/my/CheckinRepairsactivity")
                        .withString("sign_make_update", checkInData.make_up_date)
                        .navigation(this, 0)
                }
            }

            "1" -> {
                binding.adhereSignDays.visibility = View.VISIBLE
                binding.carSignDaysBtn.visibility = View.GONE
                val adhereSignDay = "再坚持打卡${checkInData.hold_on_days}天，即可完成上次补打卡任务"
                val spannable = spannableString {
                    append(adhereSignDay)
                    colorSpan {
                        // The literal text has no digits, so indexOf finds the inserted value. For
                        // hold_on_days "3" the start is 5 and the end is 6.
                        setStart(adhereSignDay.indexOf(checkInData.hold_on_days))
                        setEnd(adhereSignDay.indexOf(checkInData.hold_on_days) + checkInData.hold_on_days.length)
                        setColor(this@CheckInActivity.colorOf(ColorResources.colorPrimary))
                    }
                    absoluteSpan {
                        setStart(adhereSignDay.indexOf(checkInData.hold_on_days))
                        setEnd(adhereSignDay.indexOf(checkInData.hold_on_days) + checkInData.hold_on_days.length)
                        setSize(18.dp)
                    }
                }
                binding.adhereSignDays.text = spannable
            }

            "2" -> {
                binding.adhereSignDays.visibility = View.VISIBLE
                binding.carSignDaysBtn.visibility = View.GONE
                val adhereSignDay = if (checkInData.old_task_success) {
                    "补打卡任务成功，离获得新的补打卡机会还有${checkInData.new_chance_days}天"
                } else {
                    "补打卡任务失败，离获得新的补打卡机会还有${checkInData.new_chance_days}天"
                }
                val spannable = spannableString {
                    append(adhereSignDay)
                    colorSpan {
                        // Both possible prefixes are free of digits, so the first match of
                        // new_chance_days is the inserted number itself.
                        setStart(adhereSignDay.indexOf(checkInData.new_chance_days))
                        setEnd(adhereSignDay.indexOf(checkInData.new_chance_days) + checkInData.new_chance_days.length)
                        setColor(this@CheckInActivity.colorOf(ColorResources.colorPrimary))
                    }
                    absoluteSpan {
                        setStart(adhereSignDay.indexOf(checkInData.new_chance_days))
                        setEnd(adhereSignDay.indexOf(checkInData.new_chance_days) + checkInData.new_chance_days.length)
                        setSize(18.dp)
                    }
                }
                binding.adhereSignDays.text = spannable
            }

            else -> {
                binding.adhereSignDays.visibility = View.GONE
                binding.carSignDaysBtn.visibility = View.GONE
            }
        }
    }

    /**
     * A medal takes priority when the streak string exactly matches one of the milestones; for
     * example "7" matches but "07" does not. Otherwise the score popup opens only if the three
     * scores add up to more than zero. For example, streak "8" with random_score 5 opens the score
     * popup.
     */
    fun showRewardPop(response: CheckInDataBean) {
        val daysWithMedal = arrayOf("3", "5", "7", "14", "21", "30", "50", "100", "200", "500", "1000")
        if (response.continue_days in daysWithMedal) {
            showMedalPop(response.checkin_medal_img)
        } else if (response.random_score + response.extra_score + response.special_score > 0) {
            showCheckInScorePop(response)
        }
    }

    fun observeComeonOther() {
        // A new request and observer are made on each call. The popup appears only when the
        // returned member list has at least one entry.
        viewModel.getSignMembers().observe(this) { response ->
            if ((response.data?.size ?: 0) > 0) {
                XPopup.Builder(this).asCustom(ComeonOtherPop(this, response!!)).show()
            }
        }
    }

    /**
     * Closing the score popup goes on to observeComeonOther.
     */
    fun showCheckInScorePop(response: CheckInDataBean) {
        XPopup.Builder(this).asCustom(CheckInScorePop(this, response) {
            observeComeonOther()
        }).show()
    }

    /**
     * Closing the medal popup goes on to observeComeonOther, the same as the score popup.
     */
    fun showMedalPop(materialUrl: String) {
        XPopup.Builder(this).asCustom(MedalPop(this, materialUrl) {
            observeComeonOther()
        }).show()
    }

    /**
     * The share service is looked up by route path and cast to ShareSrevice. The poster view is
     * captured to a bitmap once, and that same bitmap is sent for every share type chosen, with an
     * empty title and message and "share_checkin" as the score key.
     */
    fun scheduleShareCapture(binding: SchoolCircleItemBaseBinding) {
        runOnMainThread {
            val shareAddScore = ARouter.getInstance().build("/login/shareService")
                .navigation() as ShareSrevice
            val shareBitmap = BitmapUtil.captureView(binding.root)
            XPopup.Builder(this).asCustom(CommonBottomSharePop(this, { shareType ->
                shareAddScore.shareAddScore(
                    score = "share_checkin",
                    activity = this,
                    ShareParams()
                        .setType(shareType)
                        .setTitle("")
                        .setMessage("")
                        .setImageBitmap(shareBitmap)
                        .build()
                )
            })).show()
        }
    }

    /**
     * Fills the detached poster layout with the streak, the user's name and the score, defaulting
     * to "0". Capture waits for Glide, so the captured image holds either the loaded avatar or the
     * default head.
     */
    private fun shareCheckInPoster() {
        val headBinding = DataBindingUtil.inflate<SchoolCircleItemBaseBinding>(
            LayoutInflater.from(this), LayoutRes.view_point_share, null, false
        )
        headBinding.tvContent.text = checkInData?.continue_days
        headBinding.tvTitle.text = UserManager.getUserInfo()?.name ?: ""
        headBinding.tvFooter.text = checkInData?.score?.toString() ?: "0"
        val avatarUrl = UserManager.getUserInfo()?.avatar ?: ""

        Glide.with(this)
            .asBitmap()
            .load(avatarUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    headBinding.ivIcon.setImageBitmap(resource)
                    scheduleShareCapture(headBinding)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    headBinding.ivIcon.setImageResource(DrawableIds2.common_ic_user_head_normal)
                    // A failed avatar load still leads to a capture, using the default head image.
                    scheduleShareCapture(headBinding)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Reloads after the make-up page reports success, so the task status and streak shown here are
     * updated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the make-up check-in page opened from renderCheckInTexts
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            loadCheckInData()
        }
    }
}
