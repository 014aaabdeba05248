/*
 * Fills comment rows for a study plan. `convert` hands each item to `bindCommentContent`, which
 * chooses text or voice content, the quoted reply, the action buttons, the author name and image
 * grid. Row state is cached on the `ItemComment` itself. `measureEnd`, `isShowExpand` and
 * `expandState` record whether the text was measured, whether it overflows two lines, and whether
 * the user expanded it. Later binds reuse these values instead of measuring again. The
 * adapter-level flags `canReply`, `canStop` and `studyPlanDetail` must be set before binding,
 * because every row reads them.
 */
package lorrovio.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.DrawableIds2
import app.res2.LayoutResources
import app.res2.StringResources
import app.res2.ViewIds
import app.util.TextFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.adapter.ImageListAdapter
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.widget.HeadView
import com.solmevik.commonbusiness.widget.VoicePlayerController
import com.solmevik.resource.widget.expandabletextview.ExpandableTextView
import com.solmevik.lorrovio.model.ItemComment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CommentAdapter(list: ArrayList<ItemComment>) : BaseQuickAdapter<ItemComment, BaseViewHolder>(LayoutResources.lorrovio_item_comment_list_new, list), LoadMoreModule {

    /**
     * Only changed through `setCanReply`; it controls the reply button's visibility in both the
     * joined and not-joined branches.
     */
    private var canReply: Boolean = false
    /**
     * When this is non-null and `is_join()` returns 0, delete, shield and like are hidden on every
     * row.
     */
    var studyPlanDetail: StudyPlanDetailBean? = null
    /**
     * Shows the shield button; its label then depends on each comment's `comment_status`.
     */
    var canStop: Boolean = false

    /**
     * One span instance is shared by every row's reply prefix rather than created per bind.
     */
    var highlightSpan = ForegroundColorSpan(Color.parseColor("#ff4a90e2"))

    fun setCanReply(canReply: Boolean) {
        this.canReply = canReply
    }

    /**
     * Builds the quoted "name: content" block for a comment that replies to another. It returns
     * early, with the block hidden, when there is no target. The block is shown if the target has
     * images or non-empty text.
     */
    private fun bindReplyInfo(holder: BaseViewHolder, comment: ItemComment) {
        val commentToInfo = comment.comment_to_info
        if (null == commentToInfo) {
            holder.setGone(ViewIds.llToReply, true)
            return
        }
        val replyContent = commentToInfo.comment_content
        if (commentToInfo.comment_img_list?.isNotEmpty() == true) {
            holder.setGone(ViewIds.llToReply, false)
        } else if (!TextUtils.isEmpty(replyContent)) {
            holder.setGone(ViewIds.llToReply, false)
        } else {
            holder.setGone(ViewIds.llToReply, true)
        }
        // A target type starting with "1" is treated as voice. The content string is then the
        // audio path, and empty content shows the deleted-voice notice instead of a player.
        if (commentToInfo.comment_type?.startsWith("1") == true) {
            if (commentToInfo.comment_content.isNullOrEmpty()) {
                holder.setGone(ViewIds.replyTrackRl, true)
                holder.setGone(ViewIds.tvVoiceDelReply, false)
            } else {
                holder.setGone(ViewIds.replyTrackRl, false)
                holder.setGone(ViewIds.tvVoiceDelReply, true)
                (holder.getView(ViewIds.replyTrackRl) as VoicePlayerController).setTotleTimeLength(commentToInfo.comment_content_long)
                (holder.getView(ViewIds.replyTrackRl) as VoicePlayerController).setPlayPath(commentToInfo.comment_content)
            }
        } else {
            holder.setGone(ViewIds.replyTrackRl, true)
            holder.setGone(ViewIds.tvVoiceDelReply, true)

        }

        // The masked name, or "" when the name is null, so the prefix is at least ":".
        val toReplyName = commentToInfo.name?.let { TextFormatter.maskName(it) } ?: ""
        var tempReplyContent = "$toReplyName:"
        // Text ending in ".mp3" is left out, so a voice reply shows only the name prefix. Other
        // text is appended after a space, followed by four tabs.
        if (!TextUtils.isEmpty(replyContent) && replyContent?.endsWith(".mp3") != true) {
            tempReplyContent += " "
            tempReplyContent += "$replyContent" + "\t\t\t\t"
        }
        val replyContentSpan = SpannableString(tempReplyContent)
        // The highlight covers the name plus the colon. For example, a masked name "A*" gives the
        // range 0 to 3 over "A*:".
        replyContentSpan.setSpan(highlightSpan, 0, toReplyName?.length?.plus(1)!!, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        (holder.getView(ViewIds.tvToReply) as ExpandableTextView).setContent(replyContentSpan.toString())
    }

    /**
     * Binds one comment row. The order matters: content and reply come first, then buttons, author
     * and image grid. Expansion is set last, because it reads the content TextView's line count
     * and clamps its `maxLines`.
     */
    private fun bindCommentContent(holder: BaseViewHolder, comment: ItemComment) {
        // Type 1 is voice: the text view is hidden, and the content string is used as the player
        // path together with `comment_content_long` as its length.
        if (comment.comment_type == 1) {
            holder.setGone(ViewIds.commentVoice, false)
            holder.setGone(ViewIds.tvContent, true)
            if (comment.comment_content.isNullOrEmpty()) {
                holder.setGone(ViewIds.tvVoiceDel, false)
                holder.setGone(ViewIds.commentVoice, true)
            } else {
                holder.setGone(ViewIds.tvVoiceDel, true)
                holder.setGone(ViewIds.commentVoice, false)
                (holder.getView(ViewIds.commentVoice) as VoicePlayerController).setTotleTimeLength(comment.comment_content_long)
                (holder.getView(ViewIds.commentVoice) as VoicePlayerController).setPlayPath(comment.comment_content)
            }
        } else {
            holder.setGone(ViewIds.tvVoiceDel, true)
            holder.setGone(ViewIds.commentVoice, true)
            if (!TextUtils.isEmpty(comment.comment_content)) {
                holder.setGone(ViewIds.tvContent, false)
                holder.setText(ViewIds.tvContent, "${comment.comment_content}")
            } else {
                holder.setGone(ViewIds.tvContent, true)
            }
        }
        bindReplyInfo(holder, comment)

        // The pinned badge appears only when `is_top()` equals "1"; null, empty or any other value
        // hides it.
        if (!TextUtils.isEmpty(comment.is_top())) {
            if ("1" == comment.is_top()) {
                holder.setGone(ViewIds.tvCommentTop, false)
            } else {
                holder.setGone(ViewIds.tvCommentTop, true)
            }
        } else {
            holder.setGone(ViewIds.tvCommentTop, true)
        }
        holder.setText(ViewIds.tvTime, comment.comment_time)
        holder.setText(ViewIds.tvAgree, comment.like_num.toString())
        val content = holder.getView(ViewIds.tvContent) as TextView
        // A plan the user has not joined (`is_join()` returns 0) allows at most a reply. Otherwise
        // likes are shown, the shield button follows `canStop`, and delete appears only when
        // `is_comment_user()` returns 1.
        if (null != studyPlanDetail && studyPlanDetail?.is_join() == 0) {
            if (canReply) {
                holder.setGone(ViewIds.tvReply, false)
            } else {
                holder.setGone(ViewIds.tvReply, true)
            }
            holder.setGone(ViewIds.tvDel, true)
            holder.setGone(ViewIds.tvShied, true)
            holder.setGone(ViewIds.tvAgree, true)

        } else {
            if (canReply) {
                holder.setGone(ViewIds.tvReply, false)
            } else {
                holder.setGone(ViewIds.tvReply, true)
            }
            holder.setGone(ViewIds.tvAgree, false)
            if (canStop) {
                holder.setGone(ViewIds.tvShied, false)
                // Status 0 shows the cancel-stop text, and any other status shows the stop text.
                if (0 == comment.comment_status) {
                    holder.setText(ViewIds.tvShied, context.resources.getString(StringResources.study_plan_cancel_stop))
                } else {
                    holder.setText(ViewIds.tvShied, context.resources.getString(StringResources.study_plan_stop))
                }
            } else {
                holder.setGone(ViewIds.tvShied, true)
            }
            if (1 == comment.is_comment_user()) {
                holder.setGone(ViewIds.tvDel, false)
            } else {
                holder.setGone(ViewIds.tvDel, true)
            }
        }

        if (comment.is_like()) {
            // Bounds must be set explicitly, because `setCompoundDrawables` draws nothing for a
            // drawable without bounds.
            val drawableLeft: Drawable = context.resources.getDrawable(com.solmevik.R.mipmap.common_icon_red_like)
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            (holder.getView(ViewIds.tvAgree) as TextView).setCompoundDrawables(drawableLeft, null, null, null)

        } else {
            val drawableLeft: Drawable = context.resources.getDrawable(com.solmevik.R.mipmap.common_iv_plan_fill)
            drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
            (holder.getView(ViewIds.tvAgree) as TextView).setCompoundDrawables(drawableLeft, null, null, null)

        }
        // Comments flagged `is_from_cms() == 1` take their author from `from_cms_user_name`,
        // others from `comment_user`. If the author is a plan starter, the formatted initiator
        // string wraps the masked name. With no name, or no user at all, the plain initiator
        // string is used.
        val name: String = if (comment.is_from_cms() == 1) {
            val user: ItemComment.CommentUserBean? = comment.from_cms_user_name
            if (null != user) {
                val title = if (comment.is_studyplan_start_user()) {
                    if (!TextUtils.isEmpty(user.name))
                        String.format(context.resources.getString(StringResources.text_initiator), user.name?.let { TextFormatter.maskName(it) }) else
                        context.resources.getString(StringResources.text_str_initiator)
                } else {
                    user.name?.let { TextFormatter.maskName(it) } ?: context.resources.getString(StringResources.text_str_initiator)
                }
                (holder.getViewOrNull<View>(ViewIds.ivHeader) as HeadView).setHeadImage(user.avatar, user.avatar_identity)
                title
            } else
                context.resources.getString(StringResources.text_str_initiator)
        } else {
            val user: ItemComment.CommentUserBean? = comment.comment_user
            if (null != user) {
                val title = if (comment.is_studyplan_start_user()) {
                    if (!TextUtils.isEmpty(user.name))
                        String.format(context.resources.getString(StringResources.text_initiator), user.name?.let { TextFormatter.maskName(it) }) else
                        context.resources.getString(StringResources.text_str_initiator)
                } else {
                    user.name?.let { TextFormatter.maskName(it) } ?: context.resources.getString(StringResources.text_str_initiator)
                }
                (holder.getViewOrNull(ViewIds.ivHeader) as HeadView?)?.setHeadImage(user.avatar, user.avatar_identity)
                title
            } else
                context.resources.getString(StringResources.text_str_initiator)
        }
        holder.setText(ViewIds.tvTitle, name)
        // Hidden by default; only the measured state below can show it.
        holder.setGone(ViewIds.tvContentExpand, true)
        // A fresh image adapter and a three-column grid are attached on every bind.
        val adapter = ImageListAdapter(comment.comment_img_list)
        val layoutManager = GridLayoutManager(context, 3)
        (holder.getView(ViewIds.rvCommentImage) as RecyclerView).layoutManager = layoutManager
        (holder.getView(ViewIds.rvCommentImage) as RecyclerView).adapter = adapter
        // Once measured, the cached flags decide the layout. Overflowing text that is collapsed
        // shows 2 lines and hides the images. Expanded or short text allows 100 lines and shows
        // the images.
        if (comment.measureEnd) {
            if (comment.expandState) {
                holder.setText(ViewIds.tvContentExpand, "收起")
            } else {
                holder.setText(ViewIds.tvContentExpand, "展开")
            }
            if (comment.isShowExpand) {
                holder.setGone(ViewIds.tvContentExpand, false)
                if (!comment.expandState) {
                    content.maxLines = 2
                    holder.setGone(ViewIds.rvCommentImage, true)
                } else {
                    content.maxLines = 100
                    holder.setGone(ViewIds.rvCommentImage, false)
                }
            } else {
                content.maxLines = 100
                holder.setGone(ViewIds.tvContentExpand, true)
                holder.setGone(ViewIds.rvCommentImage, false)
            }
        } else {
            // `lineCount` is only valid after layout, so measuring is posted to run once the view
            // has been laid out.
            content.post {
                updateExpandState(content, holder, comment)
            }
        }
        (holder.getView(ViewIds.tvContentExpand) as TextView).setOnClickListener { toggleExpand(comment, this, it) }
    }

    /**
     * 超过2行时显示展开
     */
    private fun updateExpandState(tvContent: TextView, holder: BaseViewHolder, item: ItemComment) {
        // The content is measured with `maxLines` not yet clamped. For example, 5 lines is more
        // than 2, so it is cut to 2 lines, the images are hidden, and `isShowExpand` is stored as
        // true.
        if (tvContent.lineCount > 2) {
            holder.setGone(ViewIds.tvContentExpand, false)
            tvContent.maxLines = 2
            item.isShowExpand = true
            holder.setGone(ViewIds.rvCommentImage, true)
        } else {
            item.isShowExpand = false
            holder.setGone(ViewIds.tvContentExpand, true)
            holder.setGone(ViewIds.rvCommentImage, false)
        }
        // Marks the item measured, so later binds take the cached branch and never post again.
        item.measureEnd = true
        if (item.expandState) {
            holder.setText(ViewIds.tvContentExpand, "收起")
        } else {
            holder.setText(ViewIds.tvContentExpand, "展开")
        }
    }


    /**
     * Flips the item's expand flag and rebinds every row. The cached `measureEnd` branch then
     * applies the new line limit and image visibility.
     */
    private fun toggleExpand(item: ItemComment, adapter: CommentAdapter, view: View) {
        item.expandState = !item.expandState
        adapter.notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, element: ItemComment) {
        bindCommentContent(holder, element)
    }


}
