package lorrovio.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import app.res2.LayoutResources
import app.res2.ViewIds
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.R
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * A study plan's posts (dynamics). The first row carries the search box and the check-in filter
 * (success / failure), with the active search title and filter shown as chips that clear them
 * (titleDelTv, punchTv). Each row shows its author, text, like and comment counts and the actions
 * its viewer may take: delete on one's own posts or as the plan's starter, stop/show as the
 * starter, report on others' posts, nomination on a post the server nominates.
 */
class LearningTaskFragment(list: ArrayList<StudyDynamic>?) :
    BaseQuickAdapter<StudyDynamic, BaseViewHolder>(LayoutResources.lorrovio_item_dynamic_plan_study, list), LoadMoreModule {

    private var startUser = false
    private var studyPlan: StudyPlan? = null
    private var otherStudy = false
    private var joinState = 0
    private var searchTitle: String? = null
    private var checkInText: String? = null
    private var checkInSelectListener: ((Boolean) -> Unit)? = null
    private var searchListener: ((String, Int) -> Unit)? = null

    fun setStartUser(startUser: Boolean) { this.startUser = startUser }
    fun setStudyPlan(studyPlan: StudyPlan?) { this.studyPlan = studyPlan }
    fun setOtherStudy(otherStudy: Boolean) { this.otherStudy = otherStudy }
    fun setJoinState(joinState: Int) { this.joinState = joinState }
    fun setSearchTitle(title: String?) { searchTitle = title; notifyDataSetChanged() }
    fun getSearchTitle(): String? = searchTitle
    fun setCheckInText(text: String?) { checkInText = text; notifyDataSetChanged() }
    fun getCheckInText(): String? = checkInText

    /** Called with true for the check-in success filter, false for failure. */
    fun setOnCheckInSelectListener(listener: (Boolean) -> Unit) { checkInSelectListener = listener }

    /** Called with the keyword and the IME action when the search box is submitted. */
    fun setOnSearchListener(listener: (String, Int) -> Unit) { searchListener = listener }

    /** Members of the plan and its starter may comment. */
    fun isCanComment(): Boolean = joinState == 1 || startUser

    override fun convert(holder: BaseViewHolder, item: StudyDynamic) {
        val first = holder.layoutPosition - headerLayoutCount == 0
        holder.setGone(R.id.llDynamicFilter, !first)
        if (first) {
            val search = holder.getView<EditText>(R.id.etDynamicSearch)
            search.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    searchListener?.invoke(v.text.toString(), actionId)
                    true
                } else false
            }
            holder.getView<View>(R.id.tvCheckInSuccess).setOnClickListener { checkInSelectListener?.invoke(true) }
            holder.getView<View>(R.id.tvCheckInFail).setOnClickListener { checkInSelectListener?.invoke(false) }
            holder.setGone(ViewIds.titleDelTv, searchTitle.isNullOrEmpty())
            holder.setText(ViewIds.titleDelTv, "${searchTitle ?: ""} ×")
            holder.setGone(ViewIds.punchTv, checkInText.isNullOrEmpty())
            holder.setText(ViewIds.punchTv, "${checkInText ?: ""} ×")
        }
        holder.setText(ViewIds.tvName, item.user?.name ?: "")
        holder.setText(ViewIds.tvTime, item.publish_time ?: "")
        holder.setText(ViewIds.tvContent, item.publish_content)
        holder.setText(ViewIds.tvSource, item.source_title ?: "")
        holder.setText(R.id.tvFillNum, "${item.like_num ?: 0}")
        holder.setText(R.id.tvCommentNum, "${item.comment_num ?: 0}")
        holder.getView<View>(ViewIds.llFill).isSelected = item.is_like
        Glide.with(context).load(item.user?.avatar).into(holder.getView<ImageView>(ViewIds.ivHead))
        holder.setGone(ViewIds.llDel, otherStudy && !startUser)
        holder.setGone(ViewIds.llStop, !startUser)
        holder.setGone(ViewIds.llReport, !otherStudy)
        holder.setGone(ViewIds.tvSelfRecommend, item.activity_nomination == null)
    }
}
