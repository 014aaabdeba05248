/*
 * Shows the comment list of a plan dynamic by hosting CommendListFragment, and opens the
 * publish-comment screen. onCreate reads the intent extras into fields first, then builds the
 * fragment from them, then wires the clicks. A publish result comes back through onActivityResult
 * and is forwarded to the fragment.
 */
package com.solmevik.lorrovio.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding4.CommentListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.lorrovio.fragment.CommendListFragment
import app.res2.StringResources
import app.res2.ViewIds
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 评论列表 activity
 */
@Route(path = "/studdyProject/CommentListActivity")
class CommentListActivity : BaseActivity() {

    var isDataLoaded: Boolean = false
    var planDetail: StudyPlanDetailBean? = null
    var planDynamicId: String = ""
    var commentId: Int = 0
    var isInitiator: Boolean = false
    private var canComment: Boolean = false
    /**
     * Request code used when opening the publish screen; inside onActivityResult the parameter of
     * the same name shadows it.
     */
    private val requestCode: Int = 104
    var commendListFragment: CommendListFragment? = null
    lateinit var inflater:CommentListBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the fragment; the returned Intent is dropped and
        // null is passed in its place.
        commendListFragment?.onActivityResult(requestCode, resultCode, null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = CommentListBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        // Must run before initCommentFragment, which reads the fields set here.
        readIntentExtras()
        setupViews()
        initCommentFragment()
        initListeners()
    }

    /**
     * 初始化数据
     */
    private fun readIntentExtras() {
        if (intent != null) {
            // Missing extras fall back to an empty dynamic id, a comment id of -1, not initiator,
            // and commenting allowed.
            planDynamicId = intent.getStringExtra("intent_plan_dynamic_id") ?: ""
            isInitiator = intent.getBooleanExtra("intent_plan_dynamic_is_initiator", false)
            commentId = intent.getIntExtra("intent_comment_id", -1)
            planDetail = intent.getParcelableExtra("intent_plandetails_data")
            canComment = intent.getBooleanExtra("intent_is_can_comment", true)
            // Set whenever an intent exists, even when none of the extras were present.
            isDataLoaded = true
        }
    }

    /**
     *  初始化view
     */
    private fun setupViews() {

    }

    /**
     * 初始化评论列表
     */
    private fun initCommentFragment() {
        // canComment both shows or hides the send bar and is passed to the fragment as its manage
        // flag.
        if (canComment) {
            inflater.sendView.visibility = View.VISIBLE

        } else {
            inflater.sendView.visibility = View.GONE
        }

        inflater.commonTitle.setMiddle_text(resources.getString(StringResources.comment))

        commendListFragment = CommendListFragment()
        commendListFragment?.setDetailInfo(planDetail)
        commendListFragment?.setArrange(isInitiator)
        commendListFragment?.setTarget(planDynamicId)
        commendListFragment?.setCanManage(canComment)
        commendListFragment?.let {
            supportFragmentManager.beginTransaction().add(
                ViewIds.commendfragment, it
            ).commit()
        }

    }

    /**
     * 初始化监听
     */
     private fun initListeners() {
         inflater.commonTitle.setOnLeftClickListener {
             finish()
         }

         inflater.publishComment.setOnClickListener(){
             openPublishComment(it) }
     }
    /**
     * 发布评论页面
     */
    fun openPublishComment(view: View) {
        // Null when the plan or its id is missing; the publish screen then receives a null
        // resource string.
        val stringId = planDetail?.study_plan?.id?.toString()

        // The dynamic id, not commentId, is sent under keyCommentId. Opening with requestCode
        // makes the result return through onActivityResult, which forwards it to the fragment.
        ARouter.getInstance().build("/studdyProject/PublishingDynamicsCommentActivity")
            .withBoolean(
                PublishingDynamicsCommentActivity.keyIsPublishComment,
                true
            )
            .withString(
                PublishingDynamicsCommentActivity.keyStudyPlanResource,
                stringId
            )
            .withString(
                PublishingDynamicsCommentActivity.keyCommentId,
                "$planDynamicId"
            )
            .navigation(this, requestCode)

    }
}
