/*
 * Hosts the page where a user writes either a comment on a study post or a new post for a study
 * plan. onCreate reads the intent extras into fields, titles the page to match the mode, and then
 * builds the tabs. Building the tabs also shows the track-completion line. The fields are passed
 * to the text and voice fragments through one shared Bundle and setter calls. The fragments call
 * publish, which sends the content and closes the page with RESULT_OK when the request succeeds.
 */
package com.solmevik.lorrovio.ui

import lorrovio.ui.TabPagerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.StudyPlanApi
import app.binding4.PublishingDynamicsCommentBinding
import app.user.UserManager
import app.res2.DrawableIds2
import app.res2.StringResources
import com.solmevik.common.ktextends.drawableOf
import com.solmevik.common.ktextends.setLeftDrawable
import com.solmevik.common.ktextends.setVisible
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.lorrovio.fragment.PublishAudioFragment
import com.solmevik.lorrovio.fragment.PublishTextImageFragment
import com.solmevik.lorrovio.R
import com.solmevik.lorrovio.model.StudyPlanSource
import kotlinx.coroutines.launch
import org.json.JSONObject
import util.CommonUtils

class PublishingDynamicsCommentActivity : BaseActivity() {

    /**
     * Keys for the intent extras. setupTabs reuses five of them as argument keys in the Bundle it
     * hands to both fragments.
     */
    companion object {
        val keyIsPublishComment = "is_publish_comment"
        val keyDynamicId = "params_dynamicid_key"
        val keyCommentId = "params_commentid_key"
        val keyCommentUserId = "params_commentuserid_key"
        val keyStudyPlanId = "study_plan_id"
        val keyOnlyImage = "params_only_image"
        val keyOnlyText = "params_only_text"
        val keyStudyPlanResource = "intent_study_plan_resource"
        val keyReviewCheckinPage = "intent_study_plan_review_checkin_page"
        val keyDynamicWordLimit = "intent_study_dynamic_word_limit"
    }

    private lateinit var inflater: PublishingDynamicsCommentBinding
    private var isPublishComment: Boolean = false
    private var dynamicId: String? = null
    private var commentId: String? = null
    private var commentUserId: String? = null
    private var studyPlanId: String? = null
    private var textFragment: PublishTextImageFragment? = null
    private var audioFragment: PublishAudioFragment? = null
    private var fragments: ArrayList<Fragment> = arrayListOf()
    private var tabTitles: ArrayList<String> = arrayListOf()
    private var studyPlanSource: StudyPlanSource? = null
    /**
     * The three flags default to true, so if no review-checkin extra arrives, or it holds none of
     * "1", "2" or "3", every tab is shown.
     */
    private var hasVoice: Boolean = true
    private var hasImage: Boolean = true
    private var hasText: Boolean = true
    /**
     * Stays 0 in comment mode and when the extra is absent. It is only passed on to the fragments.
     */
    private var wordLimit: Int = 0
    private var reviewCheckinPage: String? = null
    /**
     * readIntentExtras must run first, because the title and the tab layout both read the mode and
     * the flags it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflater = PublishingDynamicsCommentBinding.inflate(layoutInflater)
        setContentView(inflater.root)
        readIntentExtras()
        setupTitleText()
        updateTrackStatus()
        setupTitleBar()
    }
    private fun readIntentExtras() {
        intent?.let {
            isPublishComment = it.getBooleanExtra(keyIsPublishComment, false)
            // In comment mode only the ids are read, and the tab flags keep their all-true
            // defaults.
            if (isPublishComment) {
                dynamicId = it.getStringExtra(keyDynamicId)
                commentId = it.getStringExtra(keyCommentId)
                commentUserId = it.getStringExtra(keyCommentUserId)
                studyPlanId = it.getStringExtra(keyStudyPlanId)
            } else {
                wordLimit = it.getIntExtra(keyDynamicWordLimit, 0)
                studyPlanId = it.getStringExtra(keyStudyPlanId)
                studyPlanSource = it.getParcelableExtra(keyStudyPlanResource)
                //1 语音  2 图片 3 文字
                reviewCheckinPage = it.getStringExtra(keyReviewCheckinPage)
                // The flags come from substring checks, tested from the widest set to the single
                // codes. For example, "1,3" fails the first three tests and matches the fourth,
                // which gives voice and text but no image. A value such as "2" alone reaches the
                // sixth branch.
                if (reviewCheckinPage?.contains("1") == true && reviewCheckinPage?.contains("2") == true && reviewCheckinPage?.contains(
                        "3"
                    ) == true
                ) {
                    hasVoice = true
                    hasImage = true
                    hasText = true
                } else if (reviewCheckinPage?.contains("2") == true && reviewCheckinPage?.contains("3") == true) {
                    hasVoice = false
                    hasImage = true
                    hasText = true
                } else if (reviewCheckinPage?.contains("1") == true && reviewCheckinPage?.contains("2") == true) {
                    hasVoice = true
                    hasImage = true
                    hasText = false
                } else if (reviewCheckinPage?.contains("1") == true && reviewCheckinPage?.contains("3") == true) {
                    hasVoice = true
                    hasImage = false
                    hasText = true
                } else if (reviewCheckinPage?.contains("1") == true) {
                    hasVoice = true
                    hasImage = false
                    hasText = false
                } else if (reviewCheckinPage?.contains("2") == true) {
                    hasVoice = false
                    hasImage = true
                    hasText = false
                } else if (reviewCheckinPage?.contains("3") == true) {
                    hasVoice = false
                    hasImage = false
                    hasText = true
                }
            }
        }
    }

    /**
     * Dismisses any soft keyboard before the pager and tabs are attached.
     */
    private fun updateTrackStatus() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(inflater.commonTitle.windowToken, 0)
        setupTabs()
        // The completion line appears only when the plan source exists and its set_is_complate is
        // "1". Its icon and text then depend on audio_is_complate: "1" gives the complete icon,
        // and any other value gives the warning icon.
        studyPlanSource?.let {
            if ("1" == it.set_is_complate) {
                inflater.completeText.visibility = View.VISIBLE
                if ("1" == it.audio_is_complate) {
                    setTrackStatus(1)
                    /**
                     * 语音完成
                     */
                    inflater.completeText.text =
                        getString(StringResources.text_has_complete_track)
                } else {
                    setTrackStatus(0)
                    inflater.completeText.text =
                        getString(StringResources.text_no_complete_track)
                }
            } else {
                inflater.completeText.visibility = View.GONE
            }
        } ?: let {
            inflater.completeText.visibility = View.GONE
        }
    }

    private fun setupTabs() {
        // One Bundle instance is shared as the arguments of both fragments, so both receive the
        // same mode, ids and word limit.
        val bundle = Bundle()
        bundle.putBoolean(keyIsPublishComment, isPublishComment)
        bundle.putString(keyDynamicId, dynamicId)
        bundle.putString(keyCommentId, commentId)
        bundle.putString(keyCommentUserId, commentUserId)
        bundle.putInt(keyDynamicWordLimit, wordLimit)
        textFragment = PublishTextImageFragment().apply { arguments = bundle }
        audioFragment = PublishAudioFragment().apply { arguments = bundle }
        textFragment?.setStudyPlanId(studyPlanId)
        studyPlanSource?.let {
            textFragment?.setStudyPlanSource(it)
        }
        audioFragment?.setStudyPlanId(studyPlanId)
        studyPlanSource?.let {
            audioFragment?.setStudyPlanSource(it)
        }
        // Both fragments were just created above, so this condition holds whenever setupTabs runs.
        if (textFragment != null && audioFragment != null) {
            val adapter: TabPagerAdapter
            // The first two cases cover the full set and the image-plus-text set. Every other mix
            // of flags falls to the else case, which adds one tab per enabled flag.
            when {
                //全显示
                hasVoice && hasImage && hasText -> {
                    textFragment?.setWordLimit(wordLimit)
                    fragments.add(textFragment!!)
                    fragments.add(audioFragment!!)
                    tabTitles.add("图文动态")
                    tabTitles.add("语音动态")
                    inflater.tabLayout.addTab(inflater.tabLayout.newTab())
                    inflater.tabLayout.addTab(inflater.tabLayout.newTab())
                    adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
                    inflater.pager.adapter = adapter
                    inflater.tabLayout.setupWithViewPager(inflater.pager)
                }
                // Image plus text share a single fragment page, so the tab strip is hidden.
                !hasVoice && hasImage && hasText -> {
                    textFragment?.setWordLimit(wordLimit)
                    fragments.add(textFragment!!)
                    tabTitles.add("图文动态")
                    inflater.tabLayout.addTab(inflater.tabLayout.newTab())
                    adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
                    inflater.pager.adapter = adapter
                    inflater.tabLayout.setupWithViewPager(inflater.pager)
                    inflater.tabLayout.setVisible(false)
                }
                else -> {
                    // Pages are added in the order text, image, voice. tabTitles is filled in the
                    // same order, so each title matches the fragment at the same index in the
                    // adapter.
                    if (hasText) {
                        textFragment?.setWordLimit(wordLimit)
                        fragments.add(textFragment!!)
                        textFragment?.setOnlyText(true)
                        tabTitles.add("文字动态")
                    }
                    if (hasImage) {
                        fragments.add(textFragment!!)
                        textFragment?.setOnlyImage(true)
                        tabTitles.add("图片动态")
                    }
                    if (hasVoice) {
                        fragments.add(audioFragment!!)
                        tabTitles.add("语音动态")
                    }
                    // For example, a checkin value of "1" yields just the voice page, so the tab
                    // strip is hidden.
                    if (tabTitles.size <= 1) {
                        inflater.tabLayout.setVisible(false)
                    }
                    // Adds one tab for each title collected above. setupWithViewPager then links
                    // the tabs to the pager's pages.
                    tabTitles.forEach { title -> inflater.tabLayout.addTab(inflater.tabLayout.newTab()) }
                    adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
                    inflater.pager.adapter = adapter
                    inflater.tabLayout.setupWithViewPager(inflater.pager)
                }
            }
        }
    }

    private fun setupTitleBar() {
        inflater.commonTitle.setOnLeftClickListener {
            finish()
        }
    }

    private fun setupTitleText() {
        if (isPublishComment) {
            inflater.commonTitle.setMiddle_text(
                resources.getString(StringResources.text_publishing_comment)
            )
        } else {
            inflater.commonTitle.setMiddle_text(
                resources.getString(StringResources.text_publishing_dynamics)
            )
        }
    }

    /**
     * Sends what a tab wrote (type 0 text, 1 a voice: content is its address, length its seconds):
     * in comment mode a comment on the post, or a reply to commentId when the post came as dynamicId;
     * else a post of the plan. Sent, the page returns RESULT_OK so its opener reloads.
     */
    fun publish(content: String, type: Int, length: Int = 0) {
        // The JSON body is filled inside the coroutine, and only the fields for the current mode
        // are set.
        val service = StudyPlanApi.getStudyPlanService()
        val body = JSONObject()
        lifecycleScope.launch {
            // runCatching turns any exception thrown while building or awaiting the request into
            // failure. A failure leaves the page open and shows a toast, so the user can try
            // again.
            val sent = runCatching {
                if (isPublishComment) {
                    body.put("comment_content", content).put("comment_type", type).put("comment_content_long", length)
                        .put("comment_user_id", UserManager.getUserId())
                    // With dynamicId present, the request is posted to that dynamic and addressed
                    // to commentId and its author. Without it, the request goes to commentId and
                    // the reply fields are left out.
                    if (dynamicId != null) body.put("comment_to", commentId).put("receiver_user_id", commentUserId)
                    service.postStudyActivityComment(dynamicId ?: commentId.orEmpty(), CommonUtils.toRequestBody(body)).await()
                } else {
                    body.put("publish_content", content).put("activity_type", type).put("activity_content_long", length)
                    // If studyPlanId is null, an empty id is sent.
                    service.postStudyPlanActivity(studyPlanId.orEmpty(), CommonUtils.toRequestBody(body)).await()
                }
            }.isSuccess
            if (sent) {
                setResult(RESULT_OK)
                finish()
            } else {
                showToast(getString(R.string.send_commend_fail))
            }
        }
    }

    /**
     * Only 1 selects the complete-track icon. Every other value selects the warning icon.
     */
    fun setTrackStatus(type: Int) {
        //0未完成，1完成
        var status_drawable: Drawable?
        if (type == 1) {
            status_drawable = drawableOf(DrawableIds2.common_ic_complete_track)
        } else {
            status_drawable = drawableOf(DrawableIds2.common_ic_warning_track)
        }
        inflater.completeText.setLeftDrawable(status_drawable)
    }
}
