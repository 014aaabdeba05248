/*
 * Shows one study-plan post as a header above its list of comments, and handles the actions on
 * both. The host passes in the target id, the manage and arrange flags and the plan detail.
 * onViewCreated then inflates the header, asks viewModel2 for the post, and registers observers
 * that render it through setDynamicData. Requests whose result must reach a particular item first
 * store that item, or a flag, in a pending field and then call viewModel2. The matching observer
 * takes that record, changes the item in place and refreshes the adapter or header. Post likes and
 * comment likes share one result stream, so isDynamicLike, set just before posting, decides which
 * object the result changes.
 */
package com.solmevik.lorrovio.fragment

import lorrovio.ui.CommentAdapter
import lorrovio.ui.FollowupVoiceAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.put
import com.solmevik.common.ktextends.showToast
import com.solmevik.common.ktextends.visible
import com.solmevik.commonbusiness.adapter.PublishImageAdapter
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.commonbusiness.model.lorrovio.DynamicUser
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.pop.IncreaseScorePop
import com.solmevik.commonbusiness.widget.VoicePlayerController
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.ItemComment
import com.solmevik.lorrovio.model.PostFillStudyPlanBean
import com.solmevik.lorrovio.model.ResultMsgBean
import com.solmevik.lorrovio.ui.PublishingDynamicsCommentActivity
import com.solmevik.lorrovio.viewmodel.CommendListViewModel
import com.solmevik.lorrovio.viewmodel.LorroVioViewModel
import com.solmevik.lorrovio.window.CommentSuccessPopup
import app.binding4.DynamicDetailBinding
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import app.util.TextFormatter
import app.version.TimeUtils
import app.user.UserManager

//评论列表
class CommendListFragment : BaseListFragment<ItemComment, CommendListViewModel>() {
    /**
     * Header binding for the post, inflated in onViewCreated. createAdapter also hands it to the
     * list view model as its listener. Every use goes through a safe call, so code that runs while
     * it is null does nothing to the header.
     */
    var binding: DynamicDetailBinding? = null

    /**
     * Plan detail supplied by the host. When it is null, setDynamicData takes a separate branch
     * that ignores membership and comment rules.
     */
    private var detailInfo: StudyPlanDetailBean? = null
    /**
     * When true, setDynamicData shows the stop/cancel-stop action and uses the plan start and end
     * times for the comment rule.
     */
    private var isArrange: Boolean = false
    /**
     * Id of the post whose comments are listed. It feeds the list view model, the detail load and
     * the reply screen, so it must be set before the view is created.
     */
    private var targetId: String = ""
    /**
     * Copied to adapter.canStop only when createAdapter runs, so a later setCanManage call does
     * not reach an adapter that already exists.
     */
    private var canManage: Boolean = false

    /**
     * Created on first access and scoped to this fragment, so every call through viewModel2
     * reaches the same instance and the same LiveData streams.
     */
    private val viewModelDelegate: LorroVioViewModel by lazy { ViewModelProviders.of(this).get(LorroVioViewModel::class.java) }
    private val viewModel2: LorroVioViewModel
        get() = viewModelDelegate

    //外层按钮点击喜欢触发
    private var isDynamicLike: Boolean = true

    //评论item按钮点击喜欢触发
    private var likedComment: ItemComment? = null

    /**
     * Latest post delivered to setDynamicData. onLikeResult edits its like count and flag in
     * place, and the header is redrawn from these fields.
     */
    private var studyDynamic: StudyDynamic? = null
    /**
     * Request code passed when opening the reply screen; onActivityResult reacts only to this code
     * with RESULT_OK.
     */
    private val publishRequestCode: Int = 104

    //等待结果的请求
    private var pendingDeleteComment: ItemComment? = null
    /**
     * Comment whose stop/show request is in flight. The observer clears it before applying, so one
     * result changes one comment only once.
     */
    private var pendingStopComment: ItemComment? = null
    /**
     * The post object captured for the stop request; it may be null, which is why a separate
     * boolean marks that a request is pending.
     */
    private var pendingStopDynamic: StudyDynamic? = null
    private var isStopDynamicPending: Boolean = false
    /**
     * Guards the share observer, so a share result arriving while no share request was sent here,
     * such as a value replayed to a new observer, is ignored.
     */
    private var isSharePending: Boolean = false

    /**
     * Builds the comment adapter from the items the list view model already holds. It also sets
     * the header's comment section and count from the size of that list.
     */
    override fun createAdapter(): BaseQuickAdapter<ItemComment, BaseViewHolder> {
        viewModel?.targetId = targetId
        viewModel?.listener = binding

        // A null list is replaced by an empty ArrayList for the adapter, and the header section is
        // hidden.
        val items = viewModel?.items?.value as ArrayList<ItemComment>?
        if ((items?.size ?: 0) > 0) {
            binding?.llCommentDynamic?.visibility = View.VISIBLE
            // With three items the count label reads "3条"; zero or null items hide the section at
            // the else branch instead.
            binding?.tvCommentTitleCount?.text = "${items?.size}条"
        } else {
            binding?.llCommentDynamic?.visibility = View.GONE
        }
        val adapter = CommentAdapter(items ?: ArrayList())
        // Lets the adapter offer the stop/show control on comments only when the host granted
        // management rights.
        adapter.canStop = canManage
        adapter.addChildClickViewIds(
            R.id.tvShied,
            R.id.tvReply,
            R.id.tvAgree,
            R.id.tvDel,
            R.id.ivHeader
        )
        // Each click looks up the comment at that data position and hands it to a method of this
        // fragment; the dialogs ask for confirmation before any request is sent.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvShied -> {
                    showStopCommentDialog(adapter.data[position])
                }
                R.id.tvReply -> {
                    //回复
                    replyComment(adapter.data[position])
                }
                R.id.tvAgree -> {
                    //喜欢
                    requestLikeComment(adapter.data[position])
                }
                R.id.tvDel -> {
                    //删除
                    showDeleteCommentDialog(adapter.data[position])
                }
                R.id.ivHeader -> {
                    //点击头像跳转
                    openCommentUser(adapter.data[position])
                }
            }
        }
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is inflated with no parent and without attaching; the adapter's header view
        // supplies its place in the list.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.lorrovio_item_comment_top_dynamic, null, false
        )
        // The header is added only if the adapter already exists; the post details are written
        // into this view later by setDynamicData.
        binding?.root?.let { adapter?.addHeaderView(it) }
        // Requests the post before the observers are registered; the result reaches setDynamicData
        // through the dynamicDetail observer.
        loadData()
        initObserver()
    }

    fun requestDeleteComment(comment: ItemComment) {
        // The comment passed in is kept. When the next delete result arrives, that item is
        // removed from the list without looking at the response body.
        pendingDeleteComment = comment
        viewModel2.deleteComment(comment.id.toString())
    }

    /**
     * Removes the stored comment object from the adapter data, then redraws the whole list, header
     * included.
     */
    private fun onDeleteCommentResult(data: ItemComment, it: PostFillStudyPlanBean?) {
        adapter?.remove(data)
        adapter?.notifyDataSetChanged()
    }

    //屏蔽评论
    fun showStopCommentDialog(comment: ItemComment) {
        val mContext = context
        if (mContext != null) {
            // A comment_status of 1 picks the stop message, and any other status picks the show
            // message; onStopCommentResult flips this status after the request.
            var string: String = if (comment.comment_status == 1) {
                getString(R.string.comment_stop_message)
            } else {
                getString(R.string.comment_show_message)
            }

            val dialogBean: PublicDialogBean = PublicDialogBean()
            dialogBean.strMsg=(string)
            dialogBean.strLeft=(resources.getString(R.string.text_cancel))
            dialogBean.strRight=(resources.getString(R.string.text_ok))
            dialogBean.leftGreen=0
            XPopup.Builder(mContext)
                .asCustom(PublicDialog(mContext,dialogBean) {
                    type ->
                    if (type==1) {
                       // Only a callback value of 1 sends the stop request; any other value closes
                       // the dialog without a call.
                       requestStopComment(comment)
                    }
                }).show()
        }
    }

    //删除评论
    fun showDeleteCommentDialog(comment: ItemComment) {
        val mContext = context
        // No dialog is shown when the fragment has no context.
        if (mContext != null) {

            val dialogBean: PublicDialogBean = PublicDialogBean()
            dialogBean.strMsg=(resources.getString(R.string.del_message))
            dialogBean.strLeft=(resources.getString(R.string.text_cancel))
            dialogBean.strRight=(resources.getString(R.string.text_ok))
            dialogBean.leftGreen=0
            XPopup.Builder(mContext)
                .asCustom(PublicDialog(mContext,dialogBean) {
                    type ->
                    if (type==1) {
                       // As in the stop dialog, only a callback value of 1 leads to the delete
                       // request.
                       requestDeleteComment(comment)
                    }
                }).show()
        }
    }

    private fun loadData() {
        loadDynamic()
    }

    /**
     * These setters only store values. canManage is read in createAdapter, and isArrange and
     * detailInfo in setDynamicData, so values set after those run have no effect until they run
     * again.
     */
    fun setCanManage(boolean: Boolean) {
        canManage = boolean
    }

    fun setTarget(planId: String) {
        targetId = planId
    }

    fun setArrange(isArrange: Boolean) {
        this.isArrange = isArrange
    }

    fun setDetailInfo(detailInfo: StudyPlanDetailBean?) {
        this.detailInfo = detailInfo
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
     * destroyed and are added again with a new view.
     */
    private fun initObserver() {
        //评论数、点赞数变化观察
        viewModel?.dynamicLiveData?.observe(viewLifecycleOwner, {
            //主帖的评论数
            binding?.tvCommentCount?.text = it?.comment_num.toString()
            //点赞数
            binding?.tvFillCount?.text = it?.like_num.toString()
        })
        // A deleted post ends the screen: onDeleteDynamicResult finishes the host activity when
        // the code is "1".
        viewModel2.deleteResultData.observe(viewLifecycleOwner, {
            onDeleteDynamicResult(it)
        })
        //点赞结果
        viewModel2.likeResultData.observe(viewLifecycleOwner, {
            onLikeResult(it)
        })
        //主帖详情
        viewModel2.dynamicDetail.observe(viewLifecycleOwner, {
            setDynamicData(it)
        })
        //删除评论结果
        viewModel2.deleteCommentResult.observe(viewLifecycleOwner, {
            // The pending comment is read and cleared before use, so a result with nothing pending
            // is dropped, and a repeated emission does not remove another item.
            val comment = pendingDeleteComment
            pendingDeleteComment = null
            if (comment != null) {
                onDeleteCommentResult(comment, it)
            }
        })
        //评论停止结果
        viewModel2.stopCommentResult.observe(viewLifecycleOwner,
            Observer { it: PostFillStudyPlanBean? ->
                val comment = pendingStopComment
                pendingStopComment = null
                if (comment != null) {
                    onStopCommentResult(comment, it)
                }
            })
        //主帖停止结果
        viewModel2.publishStateData.observe(viewLifecycleOwner, { result ->
            if (isStopDynamicPending) {
                // The flag is reset before applying, so a replayed value cannot toggle the post's
                // state a second time.
                isStopDynamicPending = false
                onStopDynamicResult(pendingStopDynamic, result)
            }
        })
        //分享结果
        viewModel2.shareSchoolCircleData.observe(viewLifecycleOwner, {
            if (isSharePending) {
                isSharePending = false
                // Code 1 counts as success. Score 1 shows the message and the score popup, score 0
                // shows the message joined with share_message, and any other score shows nothing.
                // A failed or null result shows its message, if any.
                if (it != null && it.code == 1) {
                    if (it.score == 1) {
                        showToast(this@CommendListFragment, it.message)
                        val context = this.requireContext()
                        val increPop: IncreaseScorePop =
                            IncreaseScorePop(context, it.score, 0)

                        var icontext = this.context
                        XPopup.Builder(icontext)
                            .asCustom(increPop).show()
                    } else if (it.score == 0) {
                        showToast(this@CommendListFragment, "${it.message},${it.share_message}")
                    }
                } else {
                    showToast(this@CommendListFragment, it?.message)
                }
            }
        })
    }

    //点赞
    private fun onLikeResult(it: PostFillStudyPlanBean?) {
        // The same likeResultData serves both likes, so isDynamicLike, set by requestLikeDynamic
        // or requestLikeComment, decides whether the post or likedComment is changed.
        if (isDynamicLike) {
            var commentBack = it?.code
            var message = it?.message?.detail
            showToast(this@CommendListFragment, message)
            // Code "200" means the like was added and "201" means it was removed; any other code
            // leaves counts and flags as they were, after the message toast.
            if (commentBack.equals("200")) {
                if (studyDynamic?.like_num != null) {
                    studyDynamic?.like_num = (studyDynamic?.like_num ?: 0) + 1
                }
                studyDynamic?.is_like = true
            } else if (commentBack.equals("201")) {
                if (studyDynamic?.like_num != null) {
                    // The post count is never lowered below zero: a count of 0 with code "201"
                    // stays 0.
                    if ((studyDynamic?.like_num ?: 0) >= 1) {
                        studyDynamic?.like_num = (studyDynamic?.like_num ?: 0) - 1
                    }
                }
                studyDynamic?.is_like = false
            }
            // The header count and heart icon are rewritten directly, because the post fields
            // changed in place without a new LiveData value.
            binding?.tvFillCount?.text = studyDynamic?.like_num.toString()
            if (studyDynamic?.is_like == true) {
                binding?.ivFill?.setBackgroundResource(R.mipmap.common_icon_red_like)
            } else {
                binding?.ivFill?.setBackgroundResource(R.mipmap.common_iv_plan_fill)
            }
            adapter?.notifyDataSetChanged()
        } else {
            var commentBack = it?.code
            var message = it?.message?.detail
            showToast(this@CommendListFragment, message)
            // The comment object is the same instance as in the adapter data, so changing it and
            // calling notifyDataSetChanged updates its row.
            if (commentBack == "200") {
                if (likedComment?.like_num != null) {
                    likedComment?.like_num = (likedComment?.like_num ?: 0) + 1
                }
                likedComment?.is_like = true
            } else if (commentBack == "201") {
                if ((likedComment?.like_num ?: 0) >= 1) {
                    if (likedComment?.like_num != null) {
                        likedComment?.like_num = (likedComment?.like_num ?: 0) - 1
                    }
                    likedComment?.is_like = false
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    //结果为1时关闭页面
    private fun onDeleteDynamicResult(it: ResultMsgBean?) {
        // The code is compared as text; only "1" closes the host activity.
        if (it?.code.equals("1")) {
            var activity = activity
            activity?.finish()
        }
    }

    //获取主题数据，数据变化观察
    fun loadDynamic() {
        // The result arrives through the dynamicDetail observer, which calls setDynamicData.
        viewModel2.loadDynamicDetail(targetId)
    }

    /**
     * Renders the post into the header and decides which actions appear. It stores the post for
     * later like updates and binds every header click to this post object. It runs again on each
     * new detail value.
     */
    private fun setDynamicData(it: StudyDynamic?) {
        var dynamicUser = it?.user
        studyDynamic = it
        if (it != null && dynamicUser != null) {
            var uaserName: String
            if (it.is_studyplan_start_user) {
                // The poster's name is masked by TextFormatter. A post by the plan's initiator
                // gets the name wrapped in the initiator prefix and brackets.
                uaserName = "发起人(" + dynamicUser.name?.let { name -> TextFormatter.maskName(name) } + ")"
            } else {
                uaserName = dynamicUser.name?.let { name -> TextFormatter.maskName(name) }.toString()
            }

            binding?.tvName?.text = uaserName
            if (activity != null) {
                binding?.ivUser?.apply {
                    visible(true)
                    setHeadImage(dynamicUser.avatar, dynamicUser.avatar_identity)
                }
            }
        }

        // The sign label shows only for a present post with activity_checkin_type 0.
        binding?.tvSignDynamic?.visibility=if (it!=null && it.activity_checkin_type==0){
            View.VISIBLE
        }else {
            View.GONE
        }

        // Only a present post with is_top 0 hides the top label; a null post leaves it shown.
        binding?.tvDynamicTop?.visibility=if (it!=null && it.is_top==0){
            View.GONE
        }else {
            View.VISIBLE
        }
        // There are three branches: plan detail present and the user joined, plan detail present
        // but not joined, and no plan detail. Each sets share, report, stop, delete, comment and
        // like visibility its own way.
        if (detailInfo != null) {
            var studyPlan: StudyPlan? = detailInfo?.study_plan
            var is_join: Int? = detailInfo?.is_join
            if (is_join != null && is_join == 1) {
                //参与了
                // 判断用户是否是主贴作者
                var user = UserManager.getUserInfo()
                if (user != null && dynamicUser != null) {
                    // The current user is the author when the ids match as strings. The author
                    // sees share and not report, and others see report and not share.
                    if (user.id.equals(dynamicUser.id.toString())) {
                        //作者
                        binding?.llShare?.visibility = View.VISIBLE
                        binding?.llReport?.visibility = View.GONE
                    } else {
                        binding?.llShare?.visibility = View.GONE
                        binding?.llReport?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.llShare?.visibility = View.GONE
                    binding?.llReport?.visibility = View.GONE
                }

                // The label depends on the current state: publish_state 0 shows the cancel-stop
                // text, and any other state shows the stop text.
                if (isArrange) {
                    var stopTxt: String? = if (it != null && it.publish_state == 0) {
                        activity?.resources?.getString(R.string.study_plan_cancel_stop)
                    } else {
                        activity?.resources?.getString(R.string.study_plan_stop)
                    }
                    binding?.tvStopDynamic?.text = stopTxt
                    binding?.llStop?.visibility = View.VISIBLE
                } else {
                    binding?.llStop?.visibility = View.GONE
                }
                // Delete shows when the user is the activity user and the post has timed out or
                // has a check-in type other than 0.
                if (it != null && it.is_activity_user == 1 && (it.is_time_out != 0 || it.activity_checkin_type != 0)) {
                    binding?.llDel?.visibility = View.VISIBLE
                } else {
                    binding?.llDel?.visibility = View.GONE
                }
                //评论权限，未列出的状态不改变显示
                var setComment: Boolean? = true
                // comment_like_status 0 always allows comments. With 1, an arranged plan allows
                // them once it has started, and otherwise they are allowed until set_time. With 3,
                // an arranged plan allows them once started, and otherwise never. Any other status
                // yields null.
                if (studyPlan != null) {
                    setComment = when (studyPlan.comment_like_status) {
                        0 -> true
                        // getPlanStage returns 0 before the start, so a non-zero stage means the
                        // plan has started or ended. Start and end are compared with
                        // TimeUtils.currentTime() as they are, without scaling.
                        1 -> if (isArrange) {
                            getPlanStage(
                                TimeUtils.currentTime(), studyPlan.plan_starttime,
                                studyPlan.plan_endtime
                            ) != 0
                        } else {
                            isBeforeSetTime(studyPlan.set_time)
                        }
                        3 -> if (isArrange) {
                            getPlanStage(
                                TimeUtils.currentTime(), studyPlan.plan_starttime,
                                studyPlan.plan_endtime
                            ) != 0
                        } else {
                            false
                        }
                        else -> null
                    }
                }

                // A null result, from an unlisted status, leaves the comment and like sections as
                // they were. In this branch, like visibility follows the comment rule.
                if (setComment != null) {
                    binding?.llComment?.visibility = if (setComment) View.VISIBLE else View.GONE
                    //点赞
                    binding?.llFill?.visibility = if (setComment) View.VISIBLE else View.GONE
                }
            } else {
                //没参与
                binding?.llShare?.visibility = View.GONE
                // Non-members get no share, report, stop or delete actions; the comment rule still
                // applies, but the like section is hidden regardless.
                binding?.llReport?.visibility = View.GONE
                binding?.llStop?.visibility = View.GONE
                binding?.llDel?.visibility = View.GONE
                //评论权限，未列出的状态不改变显示
                var setComment: Boolean? = true
                // Same status mapping as in the joined branch.
                if (studyPlan != null) {
                    setComment = when (studyPlan.comment_like_status) {
                        0 -> true
                        1 -> if (isArrange) {
                            getPlanStage(
                                TimeUtils.currentTime(), studyPlan.plan_starttime,
                                studyPlan.plan_endtime
                            ) != 0
                        } else {
                            isBeforeSetTime(studyPlan.set_time)
                        }
                        3 -> if (isArrange) {
                            getPlanStage(
                                TimeUtils.currentTime(), studyPlan.plan_starttime,
                                studyPlan.plan_endtime
                            ) != 0
                        } else {
                            false
                        }
                        else -> null
                    }
                }
                if (setComment != null) {
                    binding?.llComment?.visibility = if (setComment) View.VISIBLE else View.GONE
                }
                //点赞
                binding?.llFill?.visibility = View.GONE
            }
        } else {
            //没有计划详情
            var user = UserManager.getUserInfo()
            // Without plan detail, the author rule still picks share or report, but comments are
            // always hidden and likes always shown.
            if (user != null && dynamicUser != null) {
                if (user.id.equals(dynamicUser.id.toString())) {
                    //作者
                    binding?.llShare?.visibility = View.VISIBLE
                    binding?.llReport?.visibility = View.GONE
                } else {
                    binding?.llShare?.visibility = View.GONE
                    binding?.llReport?.visibility = View.VISIBLE
                }
            } else {
                binding?.llShare?.visibility = View.GONE
                binding?.llReport?.visibility = View.GONE
            }

            if (it != null && it.is_activity_user == 1 && (it.is_time_out != 0 || it.activity_checkin_type != 0)) {
                binding?.llDel?.visibility = View.VISIBLE
            } else {
                binding?.llDel?.visibility = View.GONE
            }

            if (isArrange) {
                var stopTxt: String? = if (it != null && it.publish_state == 0) {
                    activity?.resources?.getString(R.string.study_plan_cancel_stop)
                } else {
                    activity?.resources?.getString(R.string.study_plan_stop)
                }
                binding?.tvStopDynamic?.text = stopTxt
                binding?.llStop?.visibility = View.VISIBLE
            } else {
                binding?.llStop?.visibility = View.GONE
            }

            // The comment section is hidden in this branch whatever the post's state.
            binding?.llComment?.visibility = View.GONE
            //点赞
            binding?.llFill?.visibility = View.VISIBLE
        }
        // Assumes publish_time has the form "date time" with a dash-separated date and
        // colon-separated time. The header shows month, day, hour and minute.
        if (!TextUtils.isEmpty(it?.publish_time)) {
            //格式化为 X月X日 时:分
            var timeText: String = ""
            // Index 0 of the split holds the date part and index 1 the time part.
            var splitDateTime: Array<String>? = it?.publish_time?.split(" ".toRegex())?.toTypedArray()
            //0为日期 1为时间
            var sdHere: String? = splitDateTime?.get(0)
            var splitSD: Array<String>? = sdHere?.split("-".toRegex())?.toTypedArray()
            var stHere: String? = splitDateTime?.get(1)
            var splitST: Array<String>? = stHere?.split(":".toRegex())?.toTypedArray()
            var mouth: String? = splitSD?.get(1)
            // A month of 9 or below loses its leading zero: "05" split on "0" gives "" and "5",
            // and index 1 yields "5". A month such as "10" is above 9 and kept as is.
            if ((mouth?.let { month -> Integer.parseInt(month) } ?: 0) <= 9) {
                mouth = mouth?.split("0".toRegex())?.toTypedArray()?.get(1)
            }
            var day: String? = splitSD?.get(2)
            var hour: String? = splitST?.get(0)
            var min: String? = splitST?.get(1)
            // Month "03", day "09" and time "08:05" become "3月09日 08:05". The day, hour and minute
            // keep their leading zeros.
            timeText = "${mouth}" + "月" + "${day}" + "日" + " " + "${hour}" + ":" + "${min}"

            binding?.tvTime?.text = timeText
        }

//======================================区分文字图片音频================================================
        if (it != null && it.activity_type == 0) {
            // activity_type 0 is a text post, which may have images; any other type takes the else
            // branch for voice or follow-up records.
            binding?.tvDetail?.visibility = View.VISIBLE
            //文字内容
            if (it.activity_checkin_type == 0) {
                // Check-in type 0 gets the coloured title-and-content text; other check-in types
                // show the raw publish_content.
                binding?.tvDetail?.let { tv -> setContentText(tv, it) }
            } else {
                binding?.tvDetail?.text = it.publish_content
            }
            //语音
            binding?.viewVoice?.visibility = View.GONE
            //图片列表
            if (it.publish_img_list != null && (it.publish_img_list?.size ?: 0) > 0) {
                // Images are laid out three per row in a grid. Nested scrolling is turned off so
                // the grid scrolls with the outer list rather than on its own.
                if ((it.publish_img_list?.size ?: 0) > 0) {
                    binding?.imgRcy?.visibility = View.VISIBLE
                    var adapter: PublishImageAdapter = PublishImageAdapter(it.publish_img_list)
                    var gridLayoutManager: GridLayoutManager = GridLayoutManager(activity, 3)
                    binding?.imgRcy?.layoutManager = gridLayoutManager
                    binding?.imgRcy?.adapter = adapter
                    binding?.imgRcy?.isNestedScrollingEnabled = false
                }
            } else {
                binding?.imgRcy?.visibility = View.GONE
            }
        } else {
            //文字内容
            if (it != null && it.activity_checkin_type == 0) {
                // In non-text posts, text appears only for check-in type 0. The body colour
                // applies there only when activity_type is 0, so mostly the title shows.
                binding?.tvDetail?.visibility = View.VISIBLE
                binding?.tvDetail?.let { tv -> setContentText(tv, it) }
            } else {
                binding?.tvDetail?.visibility = View.GONE
            }

            // When source_type_id equals 28, the shared image list shows follow-up voice records
            // instead of a single voice player.
            if (it != null && it.source_type_id == 28) {
                setFollowUpRecord(it)
            } else {
                //语音
                binding?.imgRcy?.visibility = View.GONE
                // For voice posts, publish_content is used as the audio path and
                // activity_content_long as its length.
                binding?.viewVoice?.visibility = View.VISIBLE
                (binding?.viewVoice as VoicePlayerController).setPlayPath(it?.publish_content)
                (binding?.viewVoice as VoicePlayerController).setTotleTimeLength(it?.activity_content_long)
            }
        }

        //评论数
        binding?.tvCommentCount?.text = it?.comment_num.toString()
        //点赞数
        binding?.tvFillCount?.text = it?.like_num.toString()
        if (it?.is_like == true) {
            binding?.ivFill?.setBackgroundResource(R.mipmap.common_icon_red_like)
        } else {
            binding?.ivFill?.setBackgroundResource(R.mipmap.common_iv_plan_fill)
        }

        //设置点击事件
        binding?.llFill?.setOnClickListener(View.OnClickListener { v: View -> onLikeClick(it, v) })
        // Each listener captures the post passed into this call, so actions always act on the post
        // from the latest setDynamicData run.
        binding?.llStop?.setOnClickListener { v: View -> onStopClick(it, v) }
        binding?.llDel?.setOnClickListener { v: View -> onDeleteClick(it, v) }
        binding?.llShare?.setOnClickListener(View.OnClickListener { v: View -> onShareClick(it, v) })
        binding?.llReport?.setOnClickListener(View.OnClickListener { v: View -> onReportClick(it, v) })

        binding?.tvDetail?.setOnLongClickListener(View.OnLongClickListener { v: View ->
            onContentLongClick(
                v
            )
        })
        // Tapping the poster opens the profile screen with the poster's id; a post without a user
        // does nothing.
        binding?.llUser?.setOnClickListener { v: View -> onHeaderClick(dynamicUser, v) }
    }

    //头像跳转
    private fun onHeaderClick(dynamicUser: DynamicUser?, v: View?) {
        if (dynamicUser != null) {
            ARouter.getInstance().build("/my/UserInfoActivity")
                .withString("user_id", dynamicUser.id.toString()).navigation()
        }
    }

    //举报
    private fun onReportClick(it: StudyDynamic?, v: View?) {
        report(it)
    }

    //停止，取消停止
    private fun onStopClick(it: StudyDynamic?, v: View?) {
        showStopDynamicDialog(it)
    }

    //删除
    private fun onDeleteClick(it: StudyDynamic?, v: View?) {
        showDeleteDynamicDialog(it)
    }

    //点赞
    private fun onLikeClick(it: StudyDynamic?, v: View?) {
        requestLikeDynamic(it)
    }

    //分享
    private fun onShareClick(it: StudyDynamic?, v: View?) {
        showSharePop(it)
    }

    //禁止复制文字
    private fun onContentLongClick(v: View?): Boolean {
        showToast(this@CommendListFragment, getString(R.string.dynamic_nocopy))
        // Returning false reports the long click as not consumed after showing the toast.
        return false
    }

    //举报
    fun report(it: StudyDynamic?) {
        // The Bundle put extension returns the bundle, so both report parameters are chained into
        // one bundle for the report screen. A missing post id is sent as an empty string.
        var resorcesBundle = Bundle()
        var paramsResorcesBundle =
            resorcesBundle.put("params_resource_id", it?.id ?: "")
                .put("params_resource_type", 30)

        ARouter.getInstance().build("/commonBusiness/ReportDialogActivity")
            .with(paramsResorcesBundle)
            .navigation()
    }

    //转发
    fun showSharePop(it: StudyDynamic?) {
        //分享
        val context = this.requireContext()
        // The share popup calls back with a type; only type 2 reports the share to the server.
        var shareSuccess = { type: Int ->
            if (type == 2) {
                requestShare(it)
            }
        }
        val ShareDialog: CommonBottomSharePop = CommonBottomSharePop(
            context,
            shareSuccess,
            false, true)
        XPopup.Builder(requireContext()).asCustom(ShareDialog).show()
    }

    //停止
    fun showStopDynamicDialog(it: StudyDynamic?) {
        val mContext = getContext()
        if (mContext != null) {
            // publish_state 1 picks the stop message, and any other state, or a null post, picks
            // the show message. This matches the label logic in setDynamicData and
            // onStopDynamicResult.
            var string: String = if (it != null && it.publish_state == 1) {
                getString(R.string.study_plan_stop_message)
            } else {
                getString(R.string.study_plan_show_message)
            }

            val dialogBean: PublicDialogBean = PublicDialogBean()
            dialogBean.strMsg=(string)
            dialogBean.strLeft=(resources.getString(R.string.text_cancel))
            dialogBean.strRight=(resources.getString(R.string.text_ok))
            dialogBean.leftGreen=0
            XPopup.Builder(mContext)
                .asCustom(PublicDialog(mContext,dialogBean) {
                    type ->
                    if (type==1) {
                        // Only a callback value of 1 sends the stop/cancel-stop request.
                        requestStopDynamic(it)
                    }
                }).show()
        }
    }

    //点赞（主贴）
    private fun requestLikeDynamic(it: StudyDynamic?) {
        // A JSONException from put is printed, and whatever was added so far is still sent.
        var bodyJson = JSONObject()
        try {
            bodyJson.apply {
                // like_type "1" marks a post like, while requestLikeComment sends "2" for a
                // comment like.
                put("like_type", "1")
                put("type_id", it?.id.toString())
                put("user", UserManager.getUserId())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val reqBody: RequestBody =
            bodyJson.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        // Must be set before postLike, so onLikeResult applies the result to the post and not to
        // likedComment.
        this.isDynamicLike = true
        viewModel2.postLike(reqBody)
    }

    //回复评论
    fun replyComment(comment: ItemComment) {
        // Null when no plan detail was given; the reply screen then receives a null plan id.
        val planId: String? = detailInfo?.study_plan?.id?.toString()
        var replyUserId: Int? = null
        // Comments from the CMS are answered to the CMS user's id, and others to the comment
        // author's id.
        if (comment.is_from_cms == 1) {
            replyUserId = comment.from_cms_user_name?.id
        } else {
            replyUserId = comment.comment_user?.id
        }
        val postcard: Postcard = ARouter.getInstance().build("/studdyProject/PublishingDynamicsCommentActivity")
        // Opens the reply screen for a result with publishRequestCode; a successful return is
        // handled in onActivityResult.
        postcard.withBoolean(PublishingDynamicsCommentActivity.keyIsPublishComment, true)
            .withString(PublishingDynamicsCommentActivity.keyDynamicId, targetId)
            .withString(PublishingDynamicsCommentActivity.keyCommentId, comment.id.toString())
            .withString(PublishingDynamicsCommentActivity.keyStudyPlanId, planId)
            .withString(PublishingDynamicsCommentActivity.keyCommentUserId, replyUserId.toString())
            .navigation(activity, publishRequestCode)
    }

    //评论头像跳转
    fun openCommentUser(comment: ItemComment) {
        if (comment.is_from_cms == 1) {
            val fromCmsUser = comment.from_cms_user_name
            // A CMS user with id 0, or without a name, is not opened. A null user also fails here,
            // because its name is empty.
            if ((fromCmsUser == null || fromCmsUser.id != 0) && !TextUtils.isEmpty(fromCmsUser?.name)) {
                val name = fromCmsUser?.name
                val initiator = context?.resources?.getString(R.string.text_str_initiator)
                // A CMS comment whose name equals the initiator string does not open a profile.
                if (!name.equals(initiator)) {
                    ARouter.getInstance().build("/my/UserInfoActivity")
                        .withString("user_id", fromCmsUser?.id.toString()).navigation()
                }
            }
        } else {
            val commentUser = comment.comment_user
            // For ordinary comments, only an author with a non-zero id opens a profile.
            if (commentUser != null && commentUser.id != 0) {
                ARouter.getInstance().build("/my/UserInfoActivity")
                    .withString("user_id", commentUser?.id.toString()).navigation()
            }
        }
    }

    /**
     * Code "200" sets publish_state to 0, meaning stopped, and "201" sets it to 1; the stop label
     * is then rebuilt from the new state.
     */
    private fun onStopDynamicResult(dataBean: StudyDynamic?, it: PostFillStudyPlanBean?) {
        val message = it?.message?.detail
        showToast(this@CommendListFragment, message)
        val commentBack = it?.code
        //更新停止状态
        if (commentBack == "200") {
            dataBean?.publish_state = 0
        } else if (commentBack == "201") {
            dataBean?.publish_state = 1
        }
        // A null post, or any state other than 0, shows the stop text.
        var studyPlanText = if (dataBean != null && dataBean.publish_state == 0) {
            //取消停止
            activity?.resources?.getString(R.string.study_plan_cancel_stop)
        } else {
            //停止
            activity?.resources?.getString(R.string.study_plan_stop)
        }
        binding?.tvStopDynamic?.text = studyPlanText
    }

    //分享
    fun requestShare(it: StudyDynamic?) {
        var bodyJson = JSONObject()
        try {
            bodyJson.apply {
                put("resource_type", "30")
                put("resource_id", it?.id.toString())
                // other_data carries the post's publish_img value unchanged.
                put("other_data", it?.publish_img)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val reqBody: RequestBody =
            bodyJson.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        // Set just before posting, so the share observer acts only on this request's result.
        isSharePending = true
        viewModel2.postShare(reqBody)
    }

    //删除主贴
    fun showDeleteDynamicDialog(it: StudyDynamic?) {
        var mcontext = context
        if (mcontext != null) {
            var dialogBean = PublicDialogBean()
            // Check-in type 0 gets a three-colour message. Other posts get the plain delete
            // message, with the confirming label on the left in green.
            if (it != null && it.activity_checkin_type == 0) {
                val strPaySave = getString(R.string.study_del_sign_dynamic)
                var strSpaner = SpannableString(strPaySave)

                var foregroundColorSpan =
                    mcontext.resources?.let { ForegroundColorSpan(it.getColor(R.color.color_2)) }
                // The first 26 characters use color_2, the part from index 26 up to the last 11
                // characters uses color_F8935D, and the last 11 use color_2. setSpan throws if the
                // string resource is shorter than 37 characters.
                strSpaner.setSpan(foregroundColorSpan, 0, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                foregroundColorSpan =
                    mcontext.resources?.let { ForegroundColorSpan(it.getColor(R.color.color_F8935D)) }
                strSpaner.setSpan(
                    foregroundColorSpan,
                    26,
                    strPaySave.length - 11,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                foregroundColorSpan =
                    mcontext.resources?.let { ForegroundColorSpan(it.getColor(R.color.color_2)) }
                strSpaner.setSpan(
                    foregroundColorSpan,
                    strPaySave.length - 11,
                    strPaySave.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dialogBean.strSpan=(strSpaner)
                dialogBean.strLeft=(getString(R.string.text_continue_del))
                dialogBean.leftGreen=0
            } else {
                val strPaySave = getString(R.string.del_message)
                dialogBean.strMsg=(strPaySave)
                dialogBean.strLeft=(resources.getString(R.string.text_ok))
                dialogBean.leftGreen=1
            }
            // In this dialog, the confirming label is on the left and the delete runs on callback
            // value 0, while the other dialogs here confirm on the right and act on 1.
            dialogBean.strRight=(resources.getString(R.string.text_cancel))
            XPopup.Builder(mcontext)
                .asCustom(PublicDialog(mcontext,dialogBean, {
                     type ->
                    if (type == 0) {
                        requestDeleteDynamic(it)
                    }
                })).show()
        }
    }


    //接口:删除（主贴）
    fun requestDeleteDynamic(comment: StudyDynamic?) {
        // The outcome arrives through deleteResultData, whose observer finishes the host activity
        // on code "1".
        viewModel2.deleteDynamic(comment?.id.toString())
    }


    fun requestLikeComment(comment: ItemComment) {
        // Routes the coming like result to likedComment instead of the post.
        this.isDynamicLike = false
        var bodyJson = JSONObject()
        try {
            bodyJson.apply {
                put("like_type", "2")
                put("type_id", comment.id.toString())
                put("user", UserManager.getUserId())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val reqBody: RequestBody =
            bodyJson.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        // The tapped comment instance is kept so onLikeResult can edit that same object in the
        // adapter data.
        this.likedComment = comment
        viewModel2.postLike(reqBody)
    }

    fun requestStopComment(comment: ItemComment) {
        //接口:评论停止或暂停
        var bodyJson = JSONObject()
        try {
            bodyJson.apply {
                // The body holds only the comment id; the server decides whether to stop or show,
                // and the response code tells which.
                put("comment_id", comment.id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val reqBody: RequestBody =
            bodyJson.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        // This comment is kept, so the result updates the item that was tapped.
        pendingStopComment = comment
        viewModel2.stopComment(reqBody)

    }

    private fun onStopCommentResult(comment: ItemComment, it: PostFillStudyPlanBean?) {
        var message = it?.message?.detail
        showToast(this@CommendListFragment, message)
        var code = it?.code
        // Code "200" sets comment_status to 0 and "201" sets it to 1; any other code only shows
        // the message.
        if (code == "200") {
            comment.comment_status = 0
        } else if (code == "201") {
            comment.comment_status = 1
        }
        adapter?.notifyDataSetChanged()
    }

    //停止或取消停止（主贴）
    fun requestStopDynamic(it: StudyDynamic?) {
        var bodyJson = JSONObject()
        try {
            bodyJson.apply {
                // plan_id is the text form of the post's study_plan value, or "null" when there is
                // no post.
                put("plan_id", it?.study_plan.toString())
                put("activity_id", it?.id.toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val reqBody: RequestBody =
            bodyJson.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
        // The post passed in here is kept. Its publish_state and the stop label are
        // updated from the response code.
        pendingStopDynamic = it
        // The flag is needed, rather than a null check on pendingStopDynamic, because a null post
        // can also be pending.
        isStopDynamicPending = true
        viewModel2.postPublishState(reqBody)
    }

    //未设置时间或当前时间未超过设置时间
    fun isBeforeSetTime(time: Long): Boolean {
        // A set_time of zero or less means no limit, so comments stay allowed.
        if (time <= 0) {
            return true
        } else {
            var currentTime: Long = TimeUtils.currentTime()
            // set_time is multiplied by 1000 before comparing with TimeUtils.currentTime(): a
            // set_time of 100 is compared against 100000.
            val arrangeTime = time * 1000
            return currentTime <= arrangeTime
        }
    }

    //判断当前时间处于计划的哪个阶段
    fun getPlanStage(currentTime: Long, start: Long, end: Long): Int {
        // 0：开始前  1：进行中 2：结束后
        if (currentTime < start) {
            // With start 100 and end 200, a current time of 50 gives 0.
            return 0
        } else if (currentTime in start..end) {
            // The range includes both ends, so 100, 150 and 200 all give 1.
            return 1
        } else {
            // Anything past the end, such as 250, gives 2.
            return 2
        }
    }

    /**
     * Writes the post text as "#title#content". The title and its hash marks are coloured
     * color_4A90E2 and the body color_6. With neither title nor content, the TextView is left
     * unchanged.
     */
    fun setContentText(tv_content: TextView, it: StudyDynamic) {
        var header = if (!TextUtils.isEmpty(it.source_title)) it.source_title.toString() else ""
        // The body is used only for text posts (activity_type 0); other types show the title
        // alone.
        var content =
            if (!TextUtils.isEmpty(it.publish_content) && it.activity_type == 0) it.publish_content.toString() else ""
        if (!TextUtils.isEmpty(header)) {
            tv_content.highlightColor = Color.TRANSPARENT
            if (!TextUtils.isEmpty(content)) {
                var strTotle = "#${header}#${content}"
                var spannableString = SpannableString(strTotle)
                var foregroundColorSpan =
                    activity?.resources?.getColor(R.color.color_4A90E2)
                        ?.let { ForegroundColorSpan(it) }
                // The title span covers the title plus its two hash marks. A title "abc" gives
                // "#abc#…", so the first span is 0 to 5 and the body colour starts at 5.
                spannableString.setSpan(
                    foregroundColorSpan,
                    0,
                    header.length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                foregroundColorSpan =
                    activity?.resources?.getColor(R.color.color_6)
                        ?.let { ForegroundColorSpan(it) }
                spannableString.setSpan(
                    foregroundColorSpan,
                    header.length + 2,
                    strTotle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv_content.text = spannableString
                tv_content.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // With a title but no body, the whole "#title#" string takes the title colour.
                var strTotle = "#${header}#"
                var spannableString = SpannableString(strTotle)
                var foregroundColorSpan =
                    activity?.resources?.getColor(R.color.color_4A90E2)
                        ?.let { ForegroundColorSpan(it) }
                spannableString.setSpan(
                    foregroundColorSpan,
                    0,
                    strTotle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv_content.text = spannableString
                tv_content.movementMethod = LinkMovementMethod.getInstance()
            }
        } else if (!TextUtils.isEmpty(content)) {
            // Without a title, the body is shown in color_6 and no movement method is set.
            var spannableString = SpannableString(content)
            var foregroundColorSpan: ForegroundColorSpan? =
                activity?.resources?.getColor(R.color.color_6)
                    ?.let { ForegroundColorSpan(it) }
            spannableString.setSpan(
                foregroundColorSpan,
                0,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv_content.text = spannableString
        }
    }

    fun setFollowUpRecord(dataBean: StudyDynamic) {
        // Replaces the grid used for images with a vertical list, because the same RecyclerView
        // shows follow-up records here.
        var linearLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        binding?.imgRcy?.layoutManager = linearLayoutManager

        // A post without extra_info or repeat_record hides both the list and the expand toggle.
        var recordList: ArrayList<StudyDynamic.RepeatRecordBean>? = dataBean.extra_info?.repeat_record
        if (recordList != null) {
            // The adapter gets a copy: it keeps the list it is given as its data, which setList clears.
            var adapter = FollowupVoiceAdapter(ArrayList(recordList))

            // More than four records start collapsed with the first four shown. Six records show
            // four, and the toggle switches between four and six. Exactly four show all of them,
            // with no toggle.
            if (recordList.size > 4) {
                binding?.tvFollowUpAudioExpand?.text = "展开"
                binding?.tvFollowUpAudioExpand?.visibility = View.VISIBLE
                // The text is set before getArrowDrawable runs, because that method picks the
                // arrow from the current label.
                binding?.tvFollowUpAudioExpand?.setCompoundDrawables(null, null, getArrowDrawable(), null)

                var subList = ArrayList<StudyDynamic.RepeatRecordBean>()
                // Indices 0 to 3 inclusive, so the collapsed list holds four records.
                for (i in 0..3) {
                    subList.add(recordList[i])
                }

                adapter.setList(subList)
                binding?.tvFollowUpAudioExpand?.setOnClickListener(View.OnClickListener { it: View? ->
                    toggleRecordList(
                        adapter,
                        recordList,
                        subList,
                        it
                    )
                })
            } else {
                // With four or fewer records, the full list is shown and the toggle stays hidden.
                adapter.setList(recordList)
                binding?.tvFollowUpAudioExpand?.visibility = View.GONE
            }

            binding?.imgRcy?.adapter = adapter
            binding?.imgRcy?.visibility = View.VISIBLE
        } else {
            binding?.tvFollowUpAudioExpand?.visibility = View.GONE
            binding?.imgRcy?.visibility = View.GONE
        }
    }

    /**
     * The expand state is kept only in the toggle's text. When it reads 展开, the full list is shown
     * and the label becomes 收起; any other text restores the four-item sublist and the label 展开.
     */
    private fun toggleRecordList(
        adapter: FollowupVoiceAdapter,
        recordList: ArrayList<StudyDynamic.RepeatRecordBean>?,
        subList: ArrayList<StudyDynamic.RepeatRecordBean>,
        it: View?
    ) {
        var isZh: String = binding?.tvFollowUpAudioExpand?.text.toString()
        var reText: String = "展开"
        if (reText .equals(isZh)) {
            reText = "收起"
            adapter.setList(recordList)
        } else {
            adapter.setList(subList)
        }
        // The label is written before the arrow is fetched, so the arrow matches the new state.
        binding?.tvFollowUpAudioExpand?.text = reText
        var drawable: Drawable? = getArrowDrawable()
        binding?.tvFollowUpAudioExpand?.setCompoundDrawables(null, null, drawable, null)
    }

    fun getArrowDrawable(): Drawable? {
        var reId = R.mipmap.common_ic_arrow_down_blue
        // The label 展开 selects the down arrow, and any other text selects the up arrow.
        var isZh: String = binding?.tvFollowUpAudioExpand?.text.toString()
        if ("展开" .equals(isZh)) {
            reId = R.mipmap.common_ic_arrow_down_blue
        } else {
            reId = R.mipmap.lorrovio_ic_arrow_up_blue
        }
        val drawable: Drawable? = activity?.resources?.let { ResourcesCompat.getDrawable(it, reId, null) }
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its minimum
        // size; without bounds it would draw with zero size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        return drawable
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the reply screen, opened with publishRequestCode, is
        // handled. It reloads the comments and shows the comment-success popup over this
        // fragment's view.
        if (requestCode == publishRequestCode && resultCode == Activity.RESULT_OK) {
            refreshData()
            val resultWindow =
                activity?.let {
                    CommentSuccessPopup(
                        it,
                        requireView(),
                        true
                    )
                }
            resultWindow?.showPopup()
        }
    }
}
